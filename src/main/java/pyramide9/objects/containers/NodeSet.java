package pyramide9.objects.containers;

import pyramide9.mvc2.model.EntityModel;

/**
 * A map container that holds each node at most once.
 */
public class NodeSet<t extends EntityModel> extends NodeMapContainer<t> {

	public NodeSet() {
		super();
	}

	@Override
	public boolean add(t e) {
		if (contains(e))
			return false;
		return super.add(e);
	}

	public boolean containsByCode(String code) {
		return containsWithCode(code);
	}
}
