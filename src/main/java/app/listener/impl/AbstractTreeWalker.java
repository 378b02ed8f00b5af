/*
 * Walks a syntax tree and reports each node to a NodeVisitor at numbered stages (1 to 4) that are
 * interleaved with visits to its children. walk brackets a whole run with the visitor's begin and
 * end calls, then hands the root and its following siblings to the abstract visitNode. A subclass
 * implements visitNode by choosing one of the visit* helpers for each node. Each helper fixes the
 * order of child visits and of dispatchModeN calls, and every dispatch goes through dispatchByType
 * to the visitor method for the node's numeric type. The pending list is the one piece of shared
 * state: a node leaves it when its stage-1 dispatch happens or when a helper removes it
 * explicitly.
 */
package app.listener.impl;

import java.util.ArrayList;
import java.util.List;
import lang.syntax.tree.ast.Node;
import lang.syntax.tree.ast.TreeVisitor;
import tree.api.TreeNode;

/**
 * Base walker: traversal order comes from the helpers below, and the per-type handling lives in
 * the NodeVisitor. Subclasses supply only visitNode, which is the recursion point that every
 * helper calls back into for each child.
 */
public abstract class AbstractTreeWalker implements TreeVisitor {
    /**
     * Nodes are only ever removed here, by dispatchMode1 and removeFromPending, so filling the
     * list is left to subclasses or callers. The field is public and mutable, so any holder of the
     * walker can change it between calls.
     */
    public List<Node> pending = new ArrayList<>();
    /**
     * Receives every stage callback, plus begin, enter, current and end. All dispatching and state
     * queries in this class are forwarded to this single object.
     */
    public final NodeVisitor dispatcher;

    /**
     * The visitor is stored without a null check, so a null argument only shows up at the first
     * dispatch or walk, as a NullPointerException.
     */
    public AbstractTreeWalker(NodeVisitor nodeVisitor) {
        this.dispatcher = nodeVisitor;
    }

    // Forwards the node to the visitor method for its type; i is the stage:
    // 1 before the children, 2 after the first child, 3 between later children, 4 at the end.
    public void dispatchByType(Node node, int i) {
        // A null node skips the switch and falls to the final visitOtherType(null, i) call, so the
        // visitor still sees the stage even though there is no node to report.
        if (node != null) {
            // Every case ends in return, so exactly one visitor method runs per call. Most type
            // numbers map one-to-one onto a visitTypeN method of the same number.
            switch (node.getType()) {
                case 1:
                    this.dispatcher.visitType1(node, i);
                    return;
                case 3:
                    this.dispatcher.visitType3(node, i);
                    return;
                case 4:
                    this.dispatcher.visitType4(node, i);
                    return;
                case 5:
                    this.dispatcher.visitType5(node, i);
                    return;
                case 6:
                    this.dispatcher.visitType6(node, i);
                    return;
                case 7:
                    this.dispatcher.visitType7(node, i);
                    return;
                case 8:
                    this.dispatcher.visitType8(node, i);
                    return;
                case 9:
                    this.dispatcher.visitType9(node, i);
                    return;
                case 10:
                    this.dispatcher.visitType10(node, i);
                    return;
                case 11:
                    this.dispatcher.visitType11(node, i);
                    return;
                case 12:
                    this.dispatcher.visitType12(node, i);
                    return;
                case 13:
                    this.dispatcher.visitType13(node, i);
                    return;
                case 14:
                    this.dispatcher.visitType14(node, i);
                    return;
                case 15:
                    this.dispatcher.visitType15(node, i);
                    return;
                case 16:
                    this.dispatcher.visitType16(node, i);
                    return;
                case 17:
                    this.dispatcher.visitType17(node, i);
                    return;
                case 18:
                    this.dispatcher.visitType18(node, i);
                    return;
                case 19:
                    this.dispatcher.visitType19(node, i);
                    return;
                case 20:
                    this.dispatcher.visitType20(node, i);
                    return;
                case 21:
                    this.dispatcher.visitType21(node, i);
                    return;
                case 22:
                    this.dispatcher.visitType22(node, i);
                    return;
                case 23:
                    this.dispatcher.visitType23(node, i);
                    return;
                case 24:
                    this.dispatcher.visitType24(node, i);
                    return;
                case 25:
                    this.dispatcher.visitType25(node, i);
                    return;
                case 26:
                    this.dispatcher.visitType26(node, i);
                    return;
                case 27:
                    this.dispatcher.visitType27(node, i);
                    return;
                case 28:
                    this.dispatcher.visitType28(node, i);
                    return;
                case 29:
                    this.dispatcher.visitType29(node, i);
                    return;
                case 30:
                    this.dispatcher.visitType30(node, i);
                    return;
                case 31:
                    this.dispatcher.visitType31(node, i);
                    return;
                case 32:
                    this.dispatcher.visitType32(node, i);
                    return;
                case 33:
                    this.dispatcher.visitType33(node, i);
                    return;
                case 34:
                    this.dispatcher.visitType34(node, i);
                    return;
                case 35:
                    this.dispatcher.visitType35(node, i);
                    return;
                case 36:
                    this.dispatcher.visitType36(node, i);
                    return;
                case 37:
                    this.dispatcher.visitType37(node, i);
                    return;
                case 38:
                    this.dispatcher.visitType38(node, i);
                    return;
                case 39:
                    this.dispatcher.visitType39(node, i);
                    return;
                case 40:
                    this.dispatcher.visitType40(node, i);
                    return;
                case 41:
                    this.dispatcher.visitType41(node, i);
                    return;
                case 42:
                    this.dispatcher.visitType42(node, i);
                    return;
                case 43:
                    this.dispatcher.visitType43(node, i);
                    return;
                case 44:
                    this.dispatcher.visitType44(node, i);
                    return;
                case 45:
                    this.dispatcher.visitType45(node, i);
                    return;
                case 46:
                    this.dispatcher.visitType46(node, i);
                    return;
                case 47:
                    this.dispatcher.visitType47(node, i);
                    return;
                case 48:
                    this.dispatcher.visitType48(node, i);
                    return;
                case 49:
                    this.dispatcher.visitType49(node, i);
                    return;
                case 50:
                    this.dispatcher.visitType50(node, i);
                    return;
                case 51:
                    this.dispatcher.visitType51(node, i);
                    return;
                case 52:
                    this.dispatcher.visitType52(node, i);
                    return;
                case 53:
                    this.dispatcher.visitType53(node, i);
                    return;
                case 54:
                    this.dispatcher.visitType54(node, i);
                    return;
                case 55:
                    this.dispatcher.visitType55(node, i);
                    return;
                case 56:
                    this.dispatcher.visitType56(node, i);
                    return;
                case 57:
                    this.dispatcher.visitType57(node, i);
                    return;
                case 58:
                    this.dispatcher.visitType58(node, i);
                    return;
                case 59:
                    this.dispatcher.visitType59(node, i);
                    return;
                case 60:
                    this.dispatcher.visitType60(node, i);
                    return;
                case 61:
                    this.dispatcher.visitType61(node, i);
                    return;
                case 62:
                    this.dispatcher.visitType62(node, i);
                    return;
                case 63:
                    this.dispatcher.visitType63(node, i);
                    return;
                case 64:
                    this.dispatcher.visitType64(node, i);
                    return;
                case 65:
                    this.dispatcher.visitType65(node, i);
                    return;
                case 66:
                    this.dispatcher.visitType66(node, i);
                    return;
                case 67:
                    this.dispatcher.visitType67(node, i);
                    return;
                case 68:
                    this.dispatcher.visitType68(node, i);
                    return;
                case 69:
                    this.dispatcher.visitType69(node, i);
                    return;
                case 70:
                    this.dispatcher.visitType70(node, i);
                    return;
                case 71:
                    this.dispatcher.visitType71(node, i);
                    return;
                case 72:
                    this.dispatcher.visitType72(node, i);
                    return;
                case 73:
                    this.dispatcher.visitType73(node, i);
                    return;
                case 74:
                    this.dispatcher.visitType74(node, i);
                    return;
                case 75:
                    this.dispatcher.visitType75(node, i);
                    return;
                case 76:
                    this.dispatcher.visitType76(node, i);
                    return;
                case 77:
                    this.dispatcher.visitType77(node, i);
                    return;
                case 78:
                    this.dispatcher.visitType78(node, i);
                    return;
                case 79:
                    this.dispatcher.visitType79(node, i);
                    return;
                case 80:
                    this.dispatcher.visitType80(node, i);
                    return;
                case 81:
                    this.dispatcher.visitType81(node, i);
                    return;
                case 82:
                    this.dispatcher.visitType82(node, i);
                    return;
                case 83:
                    this.dispatcher.visitType83(node, i);
                    return;
                case 84:
                    this.dispatcher.visitType84(node, i);
                    return;
                case 85:
                    this.dispatcher.visitType85(node, i);
                    return;
                case 86:
                    this.dispatcher.visitType86(node, i);
                    return;
                case 87:
                    this.dispatcher.visitType87(node, i);
                    return;
                case 88:
                    this.dispatcher.visitType88(node, i);
                    return;
                case 89:
                    this.dispatcher.visitType89(node, i);
                    return;
                case 90:
                    this.dispatcher.visitType90(node, i);
                    return;
                case 91:
                    this.dispatcher.visitType91(node, i);
                    return;
                case 92:
                    this.dispatcher.visitType92(node, i);
                    return;
                case 93:
                    this.dispatcher.visitType93(node, i);
                    return;
                case 94:
                    this.dispatcher.visitType94(node, i);
                    return;
                // No case exists for type 95, so a node of that type reaches the default branch
                // and visitOtherType.
                case 96:
                    this.dispatcher.visitType96(node, i);
                    return;
                case 97:
                    this.dispatcher.visitType97(node, i);
                    return;
                case 98:
                    this.dispatcher.visitType98(node, i);
                    return;
                case 99:
                    this.dispatcher.visitType99(node, i);
                    return;
                case 100:
                    this.dispatcher.visitType100(node, i);
                    return;
                case 101:
                    this.dispatcher.visitType101(node, i);
                    return;
                case 102:
                    this.dispatcher.visitType102(node, i);
                    return;
                case 103:
                    this.dispatcher.visitType103(node, i);
                    return;
                case 104:
                    this.dispatcher.visitType104(node, i);
                    return;
                case 105:
                    this.dispatcher.visitType105(node, i);
                    return;
                case 106:
                    this.dispatcher.visitType106(node, i);
                    return;
                case 107:
                    this.dispatcher.visitType107(node, i);
                    return;
                case 108:
                    this.dispatcher.visitType108(node, i);
                    return;
                case 109:
                    this.dispatcher.visitType109(node, i);
                    return;
                case 110:
                    this.dispatcher.visitType110(node, i);
                    return;
                case 111:
                    this.dispatcher.visitType111(node, i);
                    return;
                case 112:
                    this.dispatcher.visitType112(node, i);
                    return;
                case 113:
                    this.dispatcher.visitType113(node, i);
                    return;
                case 114:
                    this.dispatcher.visitType114(node, i);
                    return;
                case 115:
                    this.dispatcher.visitType115(node, i);
                    return;
                case 116:
                    this.dispatcher.visitType116(node, i);
                    return;
                case 117:
                    this.dispatcher.visitType117(node, i);
                    return;
                case 118:
                    this.dispatcher.visitType118(node, i);
                    return;
                case 119:
                    this.dispatcher.visitType119(node, i);
                    return;
                case 120:
                    this.dispatcher.visitType120(node, i);
                    return;
                case 121:
                    this.dispatcher.visitType121(node, i);
                    return;
                case 122:
                    this.dispatcher.visitType122(node, i);
                    return;
                case 123:
                    this.dispatcher.visitType123(node, i);
                    return;
                case 124:
                    this.dispatcher.visitType124(node, i);
                    return;
                case 125:
                    this.dispatcher.visitType125(node, i);
                    return;
                case 126:
                    this.dispatcher.visitType126(node, i);
                    return;
                case 127:
                    this.dispatcher.visitType127(node, i);
                    return;
                case 128:
                    this.dispatcher.visitType128(node, i);
                    return;
                case 129:
                    this.dispatcher.visitType129(node, i);
                    return;
                case 130:
                    this.dispatcher.visitType130(node, i);
                    return;
                case 131:
                    this.dispatcher.visitType131(node, i);
                    return;
                case 132:
                    this.dispatcher.visitType132(node, i);
                    return;
                case 133:
                    this.dispatcher.visitType133(node, i);
                    return;
                case 134:
                    this.dispatcher.visitType134(node, i);
                    return;
                case 135:
                    this.dispatcher.visitType135(node, i);
                    return;
                case 136:
                    this.dispatcher.visitType136(node, i);
                    return;
                case 137:
                    this.dispatcher.visitType137(node, i);
                    return;
                case 138:
                    this.dispatcher.visitType138(node, i);
                    return;
                case 139:
                    this.dispatcher.visitType139(node, i);
                    return;
                case 140:
                    this.dispatcher.visitType140(node, i);
                    return;
                case 141:
                    this.dispatcher.visitType141(node, i);
                    return;
                case 142:
                    this.dispatcher.visitType142(node, i);
                    return;
                case 143:
                    this.dispatcher.visitType143(node, i);
                    return;
                case 144:
                    this.dispatcher.visitType144(node, i);
                    return;
                case 145:
                    this.dispatcher.visitType145(node, i);
                    return;
                case 146:
                    this.dispatcher.visitType146(node, i);
                    return;
                case 147:
                    this.dispatcher.visitType147(node, i);
                    return;
                case 148:
                    this.dispatcher.visitType148(node, i);
                    return;
                case 149:
                    this.dispatcher.visitType149(node, i);
                    return;
                case 150:
                    this.dispatcher.visitType150(node, i);
                    return;
                case 151:
                    this.dispatcher.visitType151(node, i);
                    return;
                case 152:
                    this.dispatcher.visitType152(node, i);
                    return;
                case 153:
                    this.dispatcher.visitType153(node, i);
                    return;
                case 154:
                    this.dispatcher.visitType154(node, i);
                    return;
                case 155:
                    this.dispatcher.visitType155(node, i);
                    return;
                case 156:
                    this.dispatcher.visitType156(node, i);
                    return;
                case 157:
                    this.dispatcher.visitType157(node, i);
                    return;
                case 158:
                    this.dispatcher.visitType158(node, i);
                    return;
                case 159:
                    this.dispatcher.visitType159(node, i);
                    return;
                case 160:
                    this.dispatcher.visitType160(node, i);
                    return;
                case 161:
                    this.dispatcher.visitType161(node, i);
                    return;
                case 162:
                    this.dispatcher.visitType162(node, i);
                    return;
                case 163:
                    this.dispatcher.visitType163(node, i);
                    return;
                case 164:
                    this.dispatcher.visitType164(node, i);
                    return;
                case 165:
                    this.dispatcher.visitType165(node, i);
                    return;
                case 166:
                    this.dispatcher.visitType166(node, i);
                    return;
                case 167:
                    this.dispatcher.visitType167(node, i);
                    return;
                case 168:
                    this.dispatcher.visitType168(node, i);
                    return;
                case 169:
                    this.dispatcher.visitType169(node, i);
                    return;
                case 170:
                    this.dispatcher.visitType170(node, i);
                    return;
                case 171:
                    this.dispatcher.visitType171(node, i);
                    return;
                case 172:
                    this.dispatcher.visitType172(node, i);
                    return;
                case 173:
                    this.dispatcher.visitType173(node, i);
                    return;
                // Type 174 has no case and is handled by visitOtherType through the default
                // branch.
                case 175:
                    this.dispatcher.visitType175(node, i);
                    return;
                case 176:
                    this.dispatcher.visitType176(node, i);
                    return;
                case 177:
                    this.dispatcher.visitType177(node, i);
                    return;
                case 178:
                    this.dispatcher.visitType178(node, i);
                    return;
                case 179:
                    this.dispatcher.visitType179(node, i);
                    return;
                case 180:
                    this.dispatcher.visitType180(node, i);
                    return;
                case 181:
                    this.dispatcher.visitType181(node, i);
                    return;
                // Types 182 and 183 have no case here, so they go to visitOtherType.
                case 184:
                    this.dispatcher.visitType184(node, i);
                    return;
                case 185:
                    this.dispatcher.visitType185(node, i);
                    return;
                case 186:
                    this.dispatcher.visitType186(node, i);
                    return;
                case 187:
                    this.dispatcher.visitType187(node, i);
                    return;
                case 188:
                    this.dispatcher.visitType188(node, i);
                    return;
                case 189:
                    this.dispatcher.visitType189(node, i);
                    return;
                case 190:
                    this.dispatcher.visitType190(node, i);
                    return;
                case 191:
                    this.dispatcher.visitType191(node, i);
                    return;
                case 192:
                    this.dispatcher.visitType192(node, i);
                    return;
                case 193:
                    this.dispatcher.visitType193(node, i);
                    return;
                case 194:
                    this.dispatcher.visitType194(node, i);
                    return;
                case 195:
                    this.dispatcher.visitType195(node, i);
                    return;
                case 196:
                    this.dispatcher.visitType196(node, i);
                    return;
                case 197:
                    this.dispatcher.visitType197(node, i);
                    return;
                case 198:
                    this.dispatcher.visitType198(node, i);
                    return;
                case 199:
                    this.dispatcher.visitType199(node, i);
                    return;
                case 200:
                    this.dispatcher.visitType200(node, i);
                    return;
                case 201:
                    this.dispatcher.visitType201(node, i);
                    return;
                case 202:
                    this.dispatcher.visitType202(node, i);
                    return;
                case 203:
                    this.dispatcher.visitType203(node, i);
                    return;
                case 204:
                    this.dispatcher.visitType204(node, i);
                    return;
                case 205:
                    this.dispatcher.visitType205(node, i);
                    return;
                case 206:
                    this.dispatcher.visitType206(node, i);
                    return;
                case 207:
                    this.dispatcher.visitType207(node, i);
                    return;
                case 208:
                    this.dispatcher.visitType208(node, i);
                    return;
                case 209:
                    this.dispatcher.visitType209(node, i);
                    return;
                case 210:
                    this.dispatcher.visitType210(node, i);
                    return;
                case 211:
                    this.dispatcher.visitType211(node, i);
                    return;
                case 212:
                    // Types 212 and 213 share one handler, which gets the node itself and can read
                    // getType() if it needs to tell them apart. The same pattern applies to
                    // 214/215 and 218/219 below.
                    this.dispatcher.visitType212Or213(node, i);
                    return;
                case 213:
                    this.dispatcher.visitType212Or213(node, i);
                    return;
                case 214:
                    this.dispatcher.visitType214Or215(node, i);
                    return;
                case 215:
                    this.dispatcher.visitType214Or215(node, i);
                    return;
                // Types 216 and 217 are not listed and fall to the default branch.
                case 218:
                    this.dispatcher.visitType218Or219(node, i);
                    return;
                case 219:
                    this.dispatcher.visitType218Or219(node, i);
                    return;
                case 220:
                    this.dispatcher.visitType220(node, i);
                    return;
                case 221:
                    this.dispatcher.visitType221(node, i);
                    return;
                case 222:
                    this.dispatcher.visitType222(node, i);
                    return;
                case 223:
                    this.dispatcher.visitType223(node, i);
                    return;
                case 224:
                    this.dispatcher.visitType224(node, i);
                    return;
                case 225:
                    this.dispatcher.visitType225(node, i);
                    return;
                // Types 226 and 227 have no case and go to visitOtherType.
                case 228:
                    this.dispatcher.visitType228(node, i);
                    return;
                case 229:
                    this.dispatcher.visitType229(node, i);
                    return;
                case 230:
                    this.dispatcher.visitType230(node, i);
                    return;
                // Catches type 2, the gaps noted above, and any number below 1 or above 230,
                // passing the real node and stage so the visitor can still inspect it.
                default:
                    this.dispatcher.visitOtherType(node, i);
                    return;
            }
        }
        // Reached only for a null node, because every case and the default return before this
        // line.
        this.dispatcher.visitOtherType(null, i);
    }

    /**
     * Stage 1 is the only dispatch that also clears the node from pending. List.remove drops only
     * the first matching entry and does nothing if the node is absent. A node added twice
     * therefore needs two stage-1 dispatches or explicit removals before it is gone.
     */
    public void dispatchMode1(Node node) {
        this.pending.remove(node);
        dispatchByType(node, 1);
    }

    /**
     * Stage 2 is used only by visitRepeated, between its first and second child.
     */
    public void dispatchMode2(Node node) {
        dispatchByType(node, 2);
    }

    /**
     * Stage 3 marks a separator between child visits in most helpers. It never removes the node
     * from pending.
     */
    public void dispatchMode3(Node node) {
        dispatchByType(node, 3);
    }

    /**
     * Stage 4 closes a node's bracket. Several helpers still visit children after it, so it does
     * not always mean every child has been visited.
     */
    public void dispatchMode4(Node node) {
        dispatchByType(node, 4);
    }

    /**
     * Returns whatever the visitor tracks as current. This walker keeps no current-node state of
     * its own.
     */
    public Node currentNode() {
        return this.dispatcher.current();
    }

    /**
     * The node argument is ignored. Only the visitor's end() is called, which walk uses to close a
     * run.
     */
    public void finishVisit(Node node) {
        this.dispatcher.end();
    }

    /**
     * Lets a helper drop a node from pending without dispatching its stage 1. The
     * visitLeadingRemoved helpers do this for a child that they unwrap instead of visiting.
     */
    public void removeFromPending(Node node) {
        this.pending.remove(node);
    }

    /**
     * Visits every direct child in sibling order, with no stage dispatches for the parent. A null
     * node or a node without children does nothing.
     */
    public void visitChildren(Node node) {
        if (node != null) {
            // The cast assumes every child in this tree is a Node. A child of another TreeNode
            // type would throw ClassCastException here.
            Node first = (Node) node.getFirstChild();
            if (first != null) {
                visitNode(first);
                visitSiblings(first);
            }
        }
    }

    /**
     * Visits only the siblings that follow the given node, never the node itself. Calling it with
     * a null node is a no-op.
     */
    public void visitSiblings(Node node) {
        if (node != null) {
            // Each sibling is read from the one just visited, so a subclass that relinks siblings
            // during visitNode changes what this loop reaches next.
            for (Node sibling = (Node) node.getNextSibling(); sibling != null; sibling = (Node) sibling.getNextSibling()) {
                visitNode(sibling);
            }
        }
    }

    /**
     * For children A, B, C the order is: visit A, stage 1, stage 4, visit B, visit C. The bracket
     * closes before B and C, so they are reported outside it.
     */
    public void visitWrapped(Node node) {
        visitNode(node.childAt(0));
        dispatchMode1(node);
        dispatchMode4(node);
        visitSiblings(node.childAt(0));
    }

    /**
     * For children A, B, C the order is: visit A, stage 1, visit B, visit C, stage 4. This differs
     * from visitWrapped only in placing stage 4 after all children.
     */
    public void visitWrappedAfter(Node node) {
        visitNode(node.childAt(0));
        dispatchMode1(node);
        visitSiblings(node.childAt(0));
        dispatchMode4(node);
    }

    /**
     * Child 0 is visited before stage 1. Stage 4 is then placed just ahead of the final sibling,
     * using childCount() as the reference. If childCount() reports 4 for children A, B, C, D, the
     * order is: A, stage 1, B (index 1), C (index 2), stage 4 (index 3), D.
     */
    public void visitListItems(Node node) {
        visitNode(node.childAt(0));
        dispatchMode1(node);
        // With no child 0, the walk stops after stage 1, and stage 4 is never dispatched for this
        // node.
        if (node.childAt(0) != null) {
            Node sibling = (Node) node.childAt(0).getNextSibling();
            // The index counts from 1 because child 0 was already visited. If childCount() reports
            // 1, index never equals 0, so stage 4 does not fire. If it reports 2, stage 4 fires
            // right before the second child.
            int index = 1;
            for (; sibling != null; sibling = (Node) sibling.getNextSibling()) {
                // closing stage comes right before the last child
                if (index == node.childCount() - 1) {
                    dispatchMode4(node);
                }
                visitNode(sibling);
                index++;
            }
        }
    }

    /**
     * Order: child 0, stage 3, child 1. No stage 1 dispatch happens, so the node stays in pending,
     * and children after index 1 are not visited.
     */
    public void visitAssignment(Node node) {
        visitNode(node.childAt(0));
        dispatchMode3(node);
        visitNode(node.childAt(1));
    }

    /**
     * Order: child 0, stage 1, child 1, stage 3, child 2, stage 4. Any fourth or later child is
     * not visited.
     */
    public void visitTriple(Node node) {
        visitNode(node.childAt(0));
        dispatchMode1(node);
        visitNode(node.childAt(1));
        dispatchMode3(node);
        visitNode(node.childAt(2));
        dispatchMode4(node);
    }

    /**
     * Order: child 0, stage 1, the children of child 1, stage 4. Child 1 itself is never passed to
     * visitNode, only its children, and children after index 1 are skipped.
     */
    public void visitOptionalBody(Node node) {
        visitNode(node.childAt(0));
        dispatchMode1(node);
        // A null child 1 skips straight to stage 4, so an absent body still produces both stage 1
        // and stage 4.
        Node body = node.childAt(1);
        if (body != null) {
            visitChildren(body);
        }
        dispatchMode4(node);
    }

    /**
     * Stage 1 fires only after a third child is visited, so a node with fewer than three children
     * gets no dispatch at all and stays in pending. A fourth child is preceded by stage 3. Fifth
     * and later children are skipped, and stage 4 never fires here.
     */
    public void visitFirstThree(Node node) {
        Node first = (Node) node.getFirstChild();
        if (first != null) {
            visitNode(first);
            Node sibling = (Node) first.getNextSibling();
            if (sibling != null) {
                visitNode(sibling);
                sibling = (Node) sibling.getNextSibling();
                if (sibling != null) {
                    visitNode(sibling);
                    // This is the first dispatch for the node, made after three children have
                    // already been visited.
                    dispatchMode1(node);
                    sibling = (Node) sibling.getNextSibling();
                    // A fourth child is the only one that gets a stage-3 separator. The walk does
                    // not continue past it.
                    if (sibling != null) {
                        dispatchMode3(node);
                        visitNode(sibling);
                    }
                }
            }
        }
    }

    /**
     * Child 0 is skipped entirely. Order: child 1, stage 1, child 2, stage 4, with children after
     * index 2 also ignored.
     */
    public void visitPair(Node node) {
        visitNode(node.childAt(1));
        dispatchMode1(node);
        visitNode(node.childAt(2));
        dispatchMode4(node);
    }

    /**
     * Order: stage 1, every child in order, stage 4. A childless node gets stage 1 immediately
     * followed by stage 4.
     */
    public void visitBlockWrapped(Node node) {
        dispatchMode1(node);
        visitChildren(node);
        dispatchMode4(node);
    }

    /**
     * For children A, B, C the order is: stage 1, A, stage 2, B, stage 3, C, stage 4. With one
     * child there is no stage 2 or 3, and with none, stage 1 is immediately followed by stage 4.
     */
    public void visitRepeated(Node node) {
        dispatchMode1(node);
        Node first = (Node) node.getFirstChild();
        if (first != null) {
            visitNode(first);
            Node second = (Node) first.getNextSibling();
            if (second != null) {
                // Stage 2 fires once, before the second child only, which separates the first gap
                // from the later ones.
                dispatchMode2(node);
                visitNode(second);
                // Every child from the third onward is preceded by its own stage 3, so n children
                // give n-2 stage-3 dispatches.
                for (Node sibling = (Node) second.getNextSibling(); sibling != null; sibling = (Node) sibling.getNextSibling()) {
                    dispatchMode3(node);
                    visitNode(sibling);
                }
            }
        }
        dispatchMode4(node);
    }

    /**
     * Order: stage 1, child 0, child 1, stage 3, child 2, stage 4. Unlike visitTriple, there is no
     * separator between the first two children, and stage 1 comes before any child.
     */
    public void visitTripleWrapped(Node node) {
        dispatchMode1(node);
        visitNode(node.childAt(0));
        visitNode(node.childAt(1));
        dispatchMode3(node);
        visitNode(node.childAt(2));
        dispatchMode4(node);
    }

    /**
     * Order: stage 1, child 0, stage 4. Siblings of child 0 are not visited here.
     */
    public void visitSingleWrapped(Node node) {
        dispatchMode1(node);
        visitNode(node.childAt(0));
        dispatchMode4(node);
    }

    /**
     * After the stage 1/4 bracket around child 0, the remaining children are visited with no
     * further dispatch for this node.
     */
    public void visitSingleThenChild(Node node) {
        visitSingleWrapped(node);
        visitSiblings(node.childAt(0));
    }

    /**
     * Order: stage 1, child 0, stage 3, remaining children, stage 4. Stage 3 is dispatched once
     * even when child 0 has no siblings.
     */
    public void visitWithMode3Child(Node node) {
        dispatchMode1(node);
        visitNode(node.childAt(0));
        // One separator is dispatched for the whole group of later children, not one per child.
        dispatchMode3(node);
        visitSiblings(node.childAt(0));
        dispatchMode4(node);
    }

    /**
     * For children A, B, C the order is: stage 1, A, stage 3, B, stage 3, C, stage 4. This is
     * visitRepeated without the special stage 2 before the second child.
     */
    public void visitRepeatedWrapped(Node node) {
        dispatchMode1(node);
        Node first = (Node) node.getFirstChild();
        if (first != null) {
            visitNode(first);
            for (Node sibling = (Node) first.getNextSibling(); sibling != null; sibling = (Node) sibling.getNextSibling()) {
                dispatchMode3(node);
                visitNode(sibling);
            }
        }
        dispatchMode4(node);
    }

    /**
     * Child 0 is unwrapped: its own first child is visited in its place, inside the stage 1/4
     * bracket, and child 0 is never dispatched. For children W (holding g), X, Y the order is:
     * stage 1, g, stage 4, X, stage 3, Y.
     */
    public void visitLeadingRemoved(Node node) {
        dispatchMode1(node);
        Node child = node.childAt(0);
        // Because child 0 never reaches its own stage-1 dispatch, it is dropped from pending here
        // so it does not linger. Child 0 must exist, since a null child makes the childAt call on
        // the next line throw NullPointerException.
        removeFromPending(child);
        // Only the first grandchild is visited. Any further children of child 0 are skipped.
        visitNode(child.childAt(0));
        dispatchMode4(node);
        child = (Node) child.getNextSibling();
        // Tracks whether a child is the first after the bracket, so stage 3 goes between the
        // trailing children and never before the first one. These separators come after stage 4
        // has already fired.
        boolean isFirst = true;
        while (child != null) {
            if (!isFirst) {
                dispatchMode3(node);
            }
            visitNode(child);
            child = (Node) child.getNextSibling();
            isFirst = false;
        }
    }

    /**
     * Same unwrapping of child 0 as visitLeadingRemoved, with the same non-null requirement. The
     * trailing children are visited without any stage-3 separators.
     */
    public void visitLeadingRemovedChild(Node node) {
        dispatchMode1(node);
        Node child = node.childAt(0);
        removeFromPending(child);
        visitNode(child.childAt(0));
        dispatchMode4(node);
        visitSiblings(child);
    }

    /**
     * Walks the node's following siblings, not its children, between stage 1 and stage 4. The
     * node's own children are not visited here.
     */
    public void visitWrappedSiblings(Node node) {
        dispatchMode1(node);
        visitSiblings(node);
        dispatchMode4(node);
    }

    /**
     * The node argument is ignored. This only calls the visitor's begin(), which walk uses to open
     * a run.
     */
    public void delegateBegin(Node node) {
        this.dispatcher.begin();
    }

    /**
     * Passes the node to the visitor's enter. Nothing in this class calls it, so subclasses decide
     * when a node is entered.
     */
    public void delegateVisit(Node node) {
        this.dispatcher.enter(node);
    }

    /**
     * Subclasses decide per node which helper to apply, or handle it directly. Every child visit
     * made by the helpers comes back through here, so this is where recursion depth and order are
     * set.
     */
    public abstract void visitNode(Node node);

    /**
     * Returns null in every case. Callers get no transformed tree back, and any results must be
     * collected through the visitor.
     */
    @Override
    public TreeNode walk(TreeNode tree) {
        // The cast throws ClassCastException if the tree passed in is not a Node.
        Node node = (Node) tree;
        delegateBegin(node);
        visitNode(node);
        // Siblings that follow the root are walked too, so a root given as the first of a chain
        // has the whole chain visited between begin and end.
        visitSiblings(node);
        finishVisit(node);
        // end() has already been called on the visitor by finishVisit before this return.
        return null;
    }
}
