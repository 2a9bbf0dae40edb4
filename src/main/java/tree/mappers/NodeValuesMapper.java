/*
 * Expands a NodeDescriptor into a new list of its related nodes' values, in their iteration order,
 * through the shared INSTANCE.
 */
package tree.mappers;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import descriptors.NodeDescriptor;
import adapter.SheetItemAdapter;

public final class NodeValuesMapper implements SheetItemAdapter.Expander {
    public static final NodeValuesMapper INSTANCE = new NodeValuesMapper();

    @Override
    public final Iterable apply(Object obj) {
        NodeDescriptor node = (NodeDescriptor) obj;
        // The field is read but its value is not used.
        int mode = TreeMappers.mode;
        Iterable<NodeDescriptor> related = (Iterable) node.relatedNodes();
        // Presizes the list to the collection's size, or to 10 when related is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(related, 10));
        for (NodeDescriptor relatedNode : related) {
            arrayList.add(relatedNode.value());
        }
        return arrayList;
    }
}
