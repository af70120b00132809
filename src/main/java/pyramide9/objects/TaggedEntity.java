/*
 * Declares the identity data an entity exposes: a numeric container ID, a string ID, a group name
 * and tag membership checks.
 */
package pyramide9.objects;

public interface TaggedEntity {

    public void setContainerID(int containerID);

    public int getContainerID();

    public String getId();

    public void setId(String id);

    public String getGroup();

    public void setGroup(String group);

    public boolean hasTag(String tag);

}
