/*
 * Extends ArrayList directly with random selection helpers: pick any entity, pick one whose rating
 * lies in a range, pick several distinct ones, or pick and remove one. Rating filters read the
 * entity model's getRating.
 */
package pyramide9.objects.containers;

import java.util.ArrayList;

import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.dices.Dice;

public class FilterContainer<t extends EntityModel> extends ArrayList<t> {
    
    
    /**
     * Gives up after 100 draws; the countdown hits zero on the hundredth draw, so only a match
     * among the first 99 is returned, otherwise null.
     */
    public t getRandomEntity(int minLevel, int maxLevel) {

        int failCount = 100;
        t result;
        do{
            result=this.getRandomEntity();
            failCount--;
        }while ((result.getRating()<minLevel||result.getRating()>maxLevel)&&failCount>0);
        if (failCount<=0)
            return null;
        else
            return result;
    }

    public t getRandomEntity(){
        
        if (!this.isEmpty())
            return this.get(Dice.getRandomValue(0, this.size()));
        else
            return null;
        
    }

    /**
     * Caps amount at the size, then makes up to 100 attempts, skipping nulls and duplicates, so
     * fewer than amount may come back.
     */
    public ArrayList<t> getRandomEntities(int minLevel, int maxLevel, int amount) {
        int failCount = 100;
        if (amount>this.size()) amount=this.size();
        ArrayList<t> result = new ArrayList<>();
        while (result.size()<amount&&failCount>0){
            t entity=getRandomEntity(minLevel, maxLevel);
            failCount--;
            if (entity==null){
                
            }
            else
                if (!result.contains(entity))
                    result.add(entity);
        }
        return result;
    }
    
    /**
     * Allows 200 attempts and also skips entities in discardList; the result may hold fewer than
     * amount.
     */
    public ArrayList<t> getRandomEntities(int minLevel, int maxLevel, int amount, ArrayList<t> discardList) {
        int failCount = 200;
        if (amount>this.size()) amount=this.size();
        ArrayList<t> result = new ArrayList<>();
        while (result.size()<amount&&failCount>0){
            t entity=getRandomEntity(minLevel, maxLevel);
            failCount--;
            if (entity==null){
                
            }
            else
                if (!result.contains(entity)&&!discardList.contains(entity))
                    result.add(entity);
        }
        return result;
    }    

    /**
     * When empty the draw is null, so remove finds no entity to take out and null is returned.
     */
    public t extractRandomValue() {
        t result = getRandomEntity();
        this.remove(result);
        return result;
    }
}
