package pyramide9.objects.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import pyramide9.archetypes.rpg.aspects.impl.GenericMetadataAspect;
import pyramide9.objects.DataNode;

class UIDContainersTest {

	private static DataNode node(String code, int rating) {
		// Aspectful containers read the rating from the metadata.
		DataNode node = new DataNode();
		node.setMetadata(new GenericMetadataAspect() {
			@Override
			public int getRating() {
				return rating;
			}
		});
		node.setId(code);
		return node;
	}

	// Random draws by rating from an aspectful container; look-ups by code and UID that
	// forget removed, extracted and cleared entities, and survive a shuffle.
	@Test
	void drawsByRatingAndForgetsRemovedEntities() {
		AspectfulNodeUIDContainer<DataNode> rated = new AspectfulNodeUIDContainer<>();
		for (int rating = 0; rating < 4; rating++)
			rated.add(node("n" + rating, rating));
		Set<String> drawn = rated.getRandomEntities(2, 3, 4).stream().map(DataNode::getId).collect(Collectors.toSet());
		assertEquals(Set.of("n2", "n3"), drawn);

		NodeUIDContainer<DataNode> nodes = new NodeUIDContainer<>();
		DataNode a = node("a", 0), b = node("b", 0), c = node("c", 0);
		nodes.addAll(List.of(a, b, c));
		nodes.shuffle();
		assertSame(b, nodes.getByUID(b.getMetadata().getUID()));
		assertSame(c, nodes.getByCode("c"));
		nodes.remove(b);
		assertNull(nodes.getByUID(b.getMetadata().getUID()));
		DataNode extracted = nodes.extractEntities(1).get(0);
		assertNull(nodes.getByUID(extracted.getMetadata().getUID()));
		DataNode n1 = rated.getByUID(1);
		rated.remove(n1);
		assertNull(rated.getByUID(1));
		nodes.clear();
		rated.clear();
		assertNull(nodes.getByUID(0));
		assertNull(rated.getByUID(0));
	}

	// Removing by an unknown code or ID leaves a map container as it is.
	@Test
	void removingUnknownCodesAndIdsDoesNothing() {
		NodeMapContainer<DataNode> nodes = new NodeMapContainer<>();
		AspectfulNodeMapContainer<DataNode> aspectful = new AspectfulNodeMapContainer<>();
		nodes.add(node("a", 0));
		aspectful.add(node("a", 0));
		nodes.removeByCode("b");
		nodes.removeByID(7);
		aspectful.removeByCode("b");
		aspectful.removeByID(7);
		assertEquals(1, nodes.size());
		assertEquals(1, aspectful.size());
	}
}
