/*
 * Expands a CallableDescriptor into its children and never returns null.
 */
package tree.mappers;

import java.util.Collection;

import java.util.Collections;

import descriptors.CallableDescriptor;
import adapter.SheetItemAdapter;

public final class NullableChildrenMapper implements SheetItemAdapter.Expander {
    @Override
    public final Iterable apply(Object obj) {
        CallableDescriptor callableDescriptor = (CallableDescriptor) obj;
        Collection children = callableDescriptor != null ? callableDescriptor.children() : null;
        // A null descriptor or null children both give an empty list; otherwise the children are
        // returned as they are, not copied.
        if (children == null) {
            return Collections.emptyList();
        }
        return (Iterable) children;
    }
}
