package pyramide9.loaders;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import pyramide9.datamodel.loaders.AbstractFileReader;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.containers.NodeMapContainer;

/**
 * Reads YAML files and hands every node to parseYaml, which subclasses extend to build entities
 * into results. The path is one file, or a folder ("dir/*" or "dir") whose files are filtered by
 * wildcardFileExtension (all files when it is empty) and read in name order.
 */
public class NodeLoader<T extends EntityModel> {

	protected List<String> wildcardFileExtension = new ArrayList<>();
	protected NodeMapContainer<T> results = new NodeMapContainer<>();
	protected YamlAccessor ya = new YamlAccessor();
	protected String entityCode;
	protected Path path;
	private AbstractFileReader fileReader;

	/**
	 * A null path is accepted for loaders fed directly through parseYaml.
	 */
	public NodeLoader(String fromPath) {
		if (fromPath != null) {
			// "*" is not a valid path character on every system, so it is dropped here.
			if (fromPath.endsWith("*")) {
				fromPath = fromPath.substring(0, fromPath.length() - 1);
			}
			path = Paths.get(fromPath);
		}
	}

	public void setWildcardFileExtension(String... ext) {
		wildcardFileExtension.clear();
		wildcardFileExtension.addAll(Arrays.asList(ext));
	}

	public void setFileReader(AbstractFileReader fileReader) {
		this.fileReader = fileReader;
	}

	/**
	 * Returns the results container itself.
	 */
	public NodeMapContainer<T> load() {
		AbstractFileReader reader = fileReader != null ? fileReader : AbstractFileReader.forAssets();
		Path from = path;
		// A path set directly as "dir/*" stands for its folder.
		if (from.getFileName() != null && from.getFileName().toString().equals("*")) {
			from = from.getParent();
		}
		try {
			List<Path> files;
			if (reader.isDirectory(from)) {
				files = reader.list(from, wildcardFileExtension);
			} else {
				files = List.of(from);
			}
			for (Path file : files) {
				parseFile(reader.readString(file));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return results;
	}

	/**
	 * Each document that is a map goes to parseYaml; a document that is a list gives one
	 * parseYaml call per element; empty documents are skipped.
	 */
	protected void parseFile(String content) {
		for (Object document : new Yaml().loadAll(content)) {
			if (document instanceof Map) {
				parseYaml(document);
			} else if (document instanceof List) {
				for (Object element : (List<?>) document) {
					parseYaml(element);
				}
			}
		}
	}

	protected void parseYaml(Object node) {
		ya.setNextYamlNode(node);
		entityCode = ya.getString("id");
	}

	/**
	 * Registers the custom value codes of a "definitions" key ("int" and "string" lists of codes)
	 * with the container.
	 */
	public void parseDefinitions(NodeMapContainer<?> results) {
		if (!ya.hasKey("definitions")) {
			return;
		}
		Map<?, ?> definitions = ya.getMap("definitions");
		Object intCodes = definitions.get("int");
		if (intCodes instanceof List) {
			for (Object code : (List<?>) intCodes) {
				results.addCustomValueInt(String.valueOf(code));
			}
		}
		Object stringCodes = definitions.get("string");
		if (stringCodes instanceof List) {
			for (Object code : (List<?>) stringCodes) {
				results.addCustomValueString(String.valueOf(code));
			}
		}
	}
}
