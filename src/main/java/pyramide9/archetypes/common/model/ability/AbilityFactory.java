/*
 * Builds abilities by reflection from a class name inside abilityPackage. The constructor checks
 * that the class can be loaded and stores optional key-value properties. produceAbilityInstance
 * then makes a new instance through the no-argument constructor and attaches the given
 * AbilityInfo; AbilityInfo.produceAbilityInstance calls it for each factory in its logic list.
 */
package pyramide9.archetypes.common.model.ability;

import java.util.Collections;
import java.util.Map;

import pyramide9.utils.MapUtils;

public class AbilityFactory {

    /**
     * Shared by every factory, so changing it moves all later lookups, including those of
     * factories built earlier.
     */
    public static String abilityPackage = "pyramide9.archetypes.common.model.ability";

    private String abilityClassName;
    public Map<String, Object> abilityProperties;

    public AbilityFactory(String abilityName){

        this(abilityName, null);
    }

    public AbilityFactory(String abilityName, Object... properties){

        this.abilityClassName = abilityName;

        assertAbilityClassExists();

        // The one-argument constructor passes a null array, which lands here and gives an
        // immutable empty map.
        if (properties != null) {
            abilityProperties = MapUtils.buildMap(properties);
        }else{
            abilityProperties = Collections.emptyMap();
        }
    }

    Ability produceAbilityInstance(AbilityInfo info){

        Ability result;

        try {
            final Class<?> abilityClass = Class.forName(abilityPackage+"."+abilityClassName);
            result  = (Ability) abilityClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Failed to produce ability: "+
                    abilityPackage+"."+abilityClassName+"\n");
        }

        result.setAbilityInfo(info);

        return result;
    }

    private void assertAbilityClassExists(){

        try {
            Class.forName(abilityPackage+"."+abilityClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
           throw new IllegalArgumentException("Ability not found: "+
                   abilityPackage+"."+abilityClassName+"\n");
        }

    }

}
