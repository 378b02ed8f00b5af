package lang.syntax.tree.ast;

import tree.api.TreeNode;

/**
 * A tree node with an int type code and ordered children; the constructor links each child to the
 * one after it as its next sibling.
 */
public class Node implements TreeNode {
    private final int type;
    private final Node[] children;
    private Node nextSibling;

    public Node(int type, Node... children) {
        this.type = type;
        // The varargs array is kept as given.
        this.children = children;
        // The last child keeps a null sibling. A node given to two parents keeps the sibling set
        // by the later one. A null child throws.
        for (int i = 0; i + 1 < children.length; i++) {
            children[i].nextSibling = children[i + 1];
        }
    }

    public int getType() {
        return this.type;
    }

    @Override
    public TreeNode getFirstChild() {
        // null when there are no children.
        return childAt(0);
    }

    @Override
    public TreeNode getNextSibling() {
        return this.nextSibling;
    }

    /** Returns null when there is no child at i. */
    public Node childAt(int i) {
        return i >= 0 && i < this.children.length ? this.children[i] : null;
    }

    public int childCount() {
        return this.children.length;
    }
}
