package tree.api;

/**
 * A node of a tree that can be walked from a first child across next siblings.
 */
public interface TreeNode {
    /**
     * Node returns null here when there are no children.
     */
    TreeNode getFirstChild();

    TreeNode getNextSibling();
}
