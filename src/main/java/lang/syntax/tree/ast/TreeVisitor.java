/*
 * Declares one operation that takes a TreeNode tree and returns a TreeNode.
 */
package lang.syntax.tree.ast;

import tree.api.TreeNode;

public interface TreeVisitor {
    TreeNode walk(TreeNode tree);
}
