/*
 * Implements the reader contract with java.nio.file.Files on resolved paths. forAssets picks this
 * reader whenever Gdx.app is null.
 */
package pyramide9.datamodel.loaders;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Reads files through java.nio; needs no running libGDX application.
 */
public class SimpleFileReader extends AbstractFileReader {

	public SimpleFileReader(Path root) {
		super(root);
	}

	@Override
	public boolean fileExists(Path path) {
		return Files.exists(resolve(path));
	}

	@Override
	public boolean isDirectory(Path path) {
		return Files.isDirectory(resolve(path));
	}

	@Override
	public String readString(Path path) throws IOException {
		// Files.readString decodes as UTF-8, the same as GDXFileReader. It throws IOException for
		// a missing or unreadable file.
		return Files.readString(resolve(path));
	}

	@Override
	public List<Path> list(Path dir, Collection<String> extensions) throws IOException {
		// try-with-resources closes the directory stream. A missing directory makes Files.list
		// throw NoSuchFileException.
		try (Stream<Path> entries = Files.list(resolve(dir))) {
			return entries
					.filter(Files::isRegularFile)
					.filter(p -> extensions.isEmpty()
							|| extensions.contains(extensionOf(p.getFileName().toString())))
					.sorted(Comparator.comparing(p -> p.getFileName().toString()))
					.collect(Collectors.toList());
		}
	}
}
