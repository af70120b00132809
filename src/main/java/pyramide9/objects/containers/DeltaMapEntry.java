/*
 * Holds one change record: which entity and which property are affected, plus a delta and an
 * absolute value.
 */
package pyramide9.objects.containers;

public class DeltaMapEntry  {
    
    
    public String affectedEntityID, affectedPropertyID;
    public int delta, absolute;
    
    public void setID(String entityID){
        this.affectedEntityID = entityID;
    }
    
    /**
     * setAction and setEffect write the same fields as setID and setKey.
     */
    public void setAction(String entityID){
        setID(entityID);
    }
    
    public void setKey(String propertyID){
        this.affectedPropertyID = propertyID;
    }
    
    public void setEffect(String propertyID){
        setKey(propertyID);
    }
    
    public void setValue(int value){
        this.absolute = value;
    }
}
