/*
 * Contract for loaders that read entity models into a node map container, with file-extension
 * filters and a file reader set through setters; load may fail with IOException.
 */
package pyramide9.archetypes.common.loaders;

import java.io.IOException;

import pyramide9.datamodel.loaders.AbstractFileReader;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.containers.NodeMapContainer;

public interface AbstractLoader<T extends EntityModel> {


    public NodeMapContainer<T> load() throws IOException;

    public void setWildcardFileExtension(String... ext);

    public void setFileReader(AbstractFileReader fileReader);

}
