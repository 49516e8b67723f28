/*
 * Wires a RootViewTraverser over a ViewGroupTraverser, so traversal starts at the focused decor
 * view and then descends through view groups.
 */
package unnamed;

public class TraverserProvider {
    private ViewGroupTraverser groupTraverser;
    private RootViewTraverser rootTraverser;

    public TraverserProvider() {
        groupTraverser = new ViewGroupTraverser();
        rootTraverser = new RootViewTraverser(groupTraverser);
    }

    public ViewTraverser getRootTraverser() {
        return rootTraverser;
    }
}
