package pyramide9.datamodel.loaders;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.PropertyUtils;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.SequenceNode;

import pyramide9.archetypes.common.loaders.AbstractLoader;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * Builds entities straight from YAML as JavaBeans: each map document is one entity, each list
 * document one entity per element. Public fields and setters are filled; unknown keys are skipped.
 * The path is one file, or a folder whose files with the given extension are read in name order.
 */
public class POJOLoader<T extends EntityModel> implements AbstractLoader<T> {

	private final Path path;
	private final Class<T> type;
	private final List<String> extensions = new ArrayList<>();
	private AbstractFileReader fileReader;

	public POJOLoader(Path path, Class<T> type, String ext) {
		this(path, type);
		setWildcardFileExtension(ext);
	}

	public POJOLoader(Path path, Class<T> type) {
		this.path = path;
		this.type = type;
	}

	@Override
	public void setWildcardFileExtension(String... ext) {
		extensions.clear();
		extensions.addAll(Arrays.asList(ext));
	}

	@Override
	public void setFileReader(AbstractFileReader fileReader) {
		this.fileReader = fileReader;
	}

	/**
	 * Entities without a container ID (-1) get the next free ID of the returned container.
	 */
	@Override
	public NodeMapContainer<T> load() throws IOException {
		AbstractFileReader reader = fileReader != null ? fileReader : AbstractFileReader.forAssets();
		List<Path> files;
		if (reader.isDirectory(path)) {
			files = reader.list(path, extensions);
		} else {
			files = List.of(path);
		}

		LoaderOptions options = new LoaderOptions();
		BeanConstructor constructor = new BeanConstructor(options);
		PropertyUtils propertyUtils = new PropertyUtils();
		propertyUtils.setSkipMissingProperties(true);
		constructor.setPropertyUtils(propertyUtils);
		Yaml yaml = new Yaml(constructor);

		NodeMapContainer<T> results = new NodeMapContainer<>();
		for (Path file : files) {
			for (Node document : yaml.composeAll(new StringReader(reader.readString(file)))) {
				if (document instanceof MappingNode) {
					add(results, constructor.construct(document));
				} else if (document instanceof SequenceNode) {
					for (Node element : ((SequenceNode) document).getValue()) {
						add(results, constructor.construct(element));
					}
				}
			}
		}
		return results;
	}

	private void add(NodeMapContainer<T> results, T entity) {
		if (entity.getContainerID() == -1) {
			entity.setContainerID(results.getFreeID());
		}
		results.add(entity);
	}

	/**
	 * Constructs any single node as a T bean.
	 */
	private class BeanConstructor extends Constructor {

		BeanConstructor(LoaderOptions options) {
			super(type, options);
		}

		T construct(Node node) {
			node.setType(type);
			return type.cast(constructDocument(node));
		}
	}
}
