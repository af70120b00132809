/*
 * Adds names, a rating, a tag list and custom integer values by code to the tagged-entity
 * contract.
 */
package pyramide9.objects;

import java.util.List;

public interface NodeInterface extends TaggedEntity {

	public int getCustomValue(String code);

	public String getExtendedName();

	public String getName();

    public void outputTags();
    
    public List<String> getTags();

    public int getRating();

}
