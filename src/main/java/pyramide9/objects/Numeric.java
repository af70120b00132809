/*
 * Wraps a single int as an entity model so it can be stored and identified like other entities,
 * either by container ID or by string code.
 */
package pyramide9.objects;

import pyramide9.mvc2.model.EntityModel;
import pyramide9.primitives.Int;

public class Numeric extends EntityModel {
    
    public Int value;

    public Numeric(){

    }
    
    public Numeric(int value){
        this.value = new Int(value);
    }
    
    public Numeric(int setID, int value){
        this(value);
        this.setContainerID(setID);
    }

    public Numeric(String setCode, int value){
        this(value);
        this.setId(setCode);
        // The code-keyed form sets container ID -1, which is the value
        // AspectfulNodeMapContainer.add skips when indexing by ID.
        this.setContainerID(-1);
    }    

    @Override
    public String toString() {
     return Integer.toString(value.value);   
    }
    
}
