/*
 * Checks the traversal order of AbstractTreeWalker: walk wraps the visit in begin and end, and
 * each layout helper interleaves the parent's stage callbacks with its children's in a fixed
 * pattern. Recorder turns every callback into a log entry and Walker chooses the helper from the
 * node's child count and type code, so each test compares one flat log. The last test checks that
 * stage 1 of a node takes it out of the walker's pending list.
 */
package app.listener.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lang.syntax.tree.ast.Node;
import org.junit.Test;

public class TreeWalkerTest {
    /** Logs begin, end and every dispatch as type@stage; type codes without a case as other:type@stage. */
    static class Recorder extends DefaultValueListener {
        final List<String> log = new ArrayList<>();

        @Override
        public void begin() {
            log.add("begin");
        }

        @Override
        public void end() {
            log.add("end");
        }

        @Override
        public void visitOtherType(Node node, int stage) {
            log.add("other:" + (node == null ? "null" : node.getType()) + "@" + stage);
        }

        @Override
        public void dispatch(Node node, int stage) {
            log.add(node.getType() + "@" + stage);
        }
    }

    /** Leaves and missing children get stage 1 alone; 212 is a triple, 100 a list, the rest repeat. */
    static class Walker extends AbstractTreeWalker {
        Walker(NodeVisitor visitor) {
            super(visitor);
        }

        @Override
        public void visitNode(Node node) {
            // The null test comes first so getType is never called on a missing node.
            if (node == null || node.childCount() == 0) {
                dispatchMode1(node);
            } else if (node.getType() == 212) {
                visitTriple(node);
            } else if (node.getType() == 100) {
                visitListItems(node);
            } else {
                visitRepeated(node);
            }
        }
    }

    @Test
    public void walkReportsStagesOfEachLayoutInOrder() {
        Recorder recorder = new Recorder();
        Node tree = new Node(1, new Node(3), new Node(212, new Node(5), new Node(6), new Node(7)),
                new Node(100, new Node(8), new Node(9), new Node(10)));
        new Walker(recorder).walk(tree);
        // Node 1 goes through visitRepeated: 1@1, child, 1@2, child, 1@3, child, 1@4. Triple 212
        // gives child, 212@1, child, 212@3, child, 212@4 with no stage 2; list 100 gives child,
        // 100@1, child, 100@4, child.
        assertEquals(Arrays.asList("begin", "1@1", "3@1", "1@2", "5@1", "212@1", "6@1", "212@3", "7@1",
                "212@4", "1@3", "8@1", "100@1", "9@1", "100@4", "10@1", "1@4", "end"), recorder.log);
    }

    @Test
    public void codeWithoutCaseAndMissingChildReachVisitOtherType() {
        Recorder recorder = new Recorder();
        new Walker(recorder).walk(new Node(212, new Node(95)));
        assertEquals(Arrays.asList("begin", "other:95@1", "212@1", "other:null@1", "212@3", "other:null@1",
                "212@4", "end"), recorder.log);
    }

    @Test
    public void stageOneRemovesNodeFromPending() {
        Node leaf = new Node(3);
        Node outside = new Node(4);
        Walker walker = new Walker(new DefaultValueListener());
        walker.pending.addAll(Arrays.asList(leaf, outside));
        walker.walk(new Node(1, leaf));
        assertEquals(Arrays.asList(outside), walker.pending);
    }
}
