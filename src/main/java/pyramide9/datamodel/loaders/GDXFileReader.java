/*
 * Implements the reader contract over Gdx.files.internal. Every path first goes through resolve,
 * so relative paths end up under the assets root. Listed paths are built from each FileHandle's
 * own path.
 */
package pyramide9.datamodel.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Reads files as libGDX internal files; needs Gdx.files.
 */
public class GDXFileReader extends AbstractFileReader {

	public GDXFileReader(Path root) {
		super(root);
	}

	private FileHandle handle(Path path) {
		return Gdx.files.internal(resolve(path).toString());
	}

	@Override
	public boolean fileExists(Path path) {
		return handle(path).exists();
	}

	@Override
	public boolean isDirectory(Path path) {
		return handle(path).isDirectory();
	}

	@Override
	public String readString(Path path) {
		// Reads the whole file as UTF-8. A missing file makes libGDX throw its unchecked
		// GdxRuntimeException rather than IOException.
		return handle(path).readString("UTF-8");
	}

	@Override
	public List<Path> list(Path dir, Collection<String> extensions) {
		List<Path> files = new ArrayList<>();
		for (FileHandle entry : handle(dir).list()) {
			if (!entry.isDirectory()
					&& (extensions.isEmpty() || extensions.contains(entry.extension()))) {
				files.add(Paths.get(entry.path()));
			}
		}
		// Sorts by bare file name so the load order stays the same whatever order the directory
		// listing comes back in.
		files.sort(Comparator.comparing(p -> p.getFileName().toString()));
		return files;
	}
}
