package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import pyramide9.archetypes.common.GameModelDataProvider;

/**
 * File access for the loaders. A path that is absolute or already starts with the root is used as
 * given; any other path is resolved against the root.
 */
public abstract class AbstractFileReader {

	protected final Path root;

	public AbstractFileReader(Path root) {
		this.root = root;
	}

	/**
	 * A reader of the assets folder: through Gdx.files while a libGDX application runs, else
	 * through java.nio.
	 */
	public static AbstractFileReader forAssets() {
		Path root = GameModelDataProvider.getPathToAssets();
		return Gdx.app != null ? new GDXFileReader(root) : new SimpleFileReader(root);
	}

	protected Path resolve(Path path) {
		if (path.isAbsolute() || path.startsWith(root)) {
			return path;
		}
		return root.resolve(path);
	}

	/**
	 * True for existing files and directories.
	 */
	public abstract boolean fileExists(Path path);

	public abstract boolean isDirectory(Path path);

	public abstract String readString(Path path) throws IOException;

	/**
	 * Files (not directories) of dir whose extension is in extensions, every file when extensions
	 * is empty, sorted by file name.
	 */
	public abstract List<Path> list(Path dir, Collection<String> extensions) throws IOException;

	protected static String extensionOf(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return dot == -1 ? "" : fileName.substring(dot + 1);
	}
}
