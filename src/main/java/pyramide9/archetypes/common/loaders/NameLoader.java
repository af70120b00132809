/*
 * Reads personal names from YAML data under the "names" key and turns each string into a
 * PersonalName added to the loader's results. Files are matched by the "names" extension
 * registered in the constructor.
 */
package pyramide9.archetypes.common.loaders;

import com.badlogic.gdx.Gdx;

import pyramide9.archetypes.common.containers.NameList;
import pyramide9.archetypes.common.entities.PersonalName;
import pyramide9.loaders.NodeLoader;

public class NameLoader extends NodeLoader<PersonalName> {

    private NameList nameList;

    public NameLoader(String fromPath, NameList setNameList){
        super(fromPath);
        this.nameList = setNameList;
        wildcardFileExtension.add("names");
    }

    @Override
    public void parseYaml(Object data){

        super.parseYaml(data);

        Gdx.app.log("debug", "start loading names");

        if (ya.hasKey("names")){
            ya.getList("names");
            for (Object entry : ya.list){
                // Each entry must be a String; any other type fails the cast with
                // ClassCastException.
                String nameString = (String)entry;
                PersonalName name = new PersonalName();

                // IDs continue after the shared list when given (the names loaded so far are not
                // in it yet), otherwise they come from this loader's results.
                if (nameList != null){
                    // Example: a shared free ID of 7 with two names already loaded gives ID 9.
                    name.setContainerID(nameList.getFreeID() + results.size());
                }else{
                    name.setContainerID(results.getFreeID());
                }

                // The text serves as both the id and the display name.
                name.setId(nameString);
                name.name = nameString;

                results.add(name);

                Gdx.app.log("debug", "Added new name: " + name.name);
            }
        }

    }

}
