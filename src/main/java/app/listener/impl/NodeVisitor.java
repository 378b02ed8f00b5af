/*
 * Declares a wide set of callbacks, nearly all of which take a Node and an int and return nothing.
 * It also declares a no-argument current() that returns a Node, begin() and end() with no
 * arguments, and enter with a Node alone. Implementers must write a body for every abstract name.
 * The visitType… family and visitOtherType instead have default bodies that pass both arguments,
 * unchanged, to dispatch, so overriding dispatch once gives shared handling to all of them. Java
 * interfaces cannot hold instance fields, so whatever current() returns, and whatever begin() and
 * end() prepare, lives in the implementing class. No order of calls is enforced here; the code
 * that invokes these methods decides it.
 */
package app.listener.impl;

import lang.syntax.tree.ast.Node;

/**
 * Every method here without a default body is abstract, so each implementing class must supply all
 * of them. Adding, removing or renaming a method breaks compilation of every implementer; a
 * default method is the way to add one without that.
 */
public interface NodeVisitor {
	/**
	 * This is the only member here that returns a value. Because the interface keeps no state, the
	 * Node it yields is whatever the implementing class chooses to store or compute, and nothing
	 * in this interface updates it.
	 */
	Node current();
	/**
	 * It takes no arguments, so any setup it does must act on state held by the implementing
	 * object. No default body in this interface calls it, so it runs only when outside code
	 * invokes it.
	 */
	void begin();
	/**
	 * Like begin, no default method here calls it, so pairing the two calls is left entirely to
	 * the caller.
	 */
	void end();
	/**
	 * This is the only callback that takes a Node without the accompanying int. Nothing in the
	 * interface links it to current(), so any connection between them exists only in an
	 * implementer's own code.
	 */
	void enter(Node N);
	/**
	 * This starts the long run of abstract callbacks that share the (Node, int) parameter list and
	 * a void result. An implementer may route several of them into one private helper, but Java
	 * still requires a separate method body for each name.
	 */
	void onA(Node N, int i);
	void onB(Node N, int i);
	void onC(Node N, int i);
	/**
	 * Unlike the visitType… family further down, the visit-prefixed names have no default body, so
	 * nothing routes them to dispatch. An implementer that wants them handled alike must forward
	 * them itself.
	 */
	void visitA(Node N, int i);
	void visitB(Node N, int i);
	void visitC(Node N, int i);
	
	/**
	 * Numbered variants are distinct methods to the compiler. Implementing onA does not satisfy
	 * onA0 or onA1, and any name left without a body keeps a non-abstract implementing class from
	 * compiling.
	 */
	void onA0(Node N, int i);
	void onA1(Node N, int i);
	void onB0(Node N, int i);
	void onB1(Node N, int i);
	void onC0(Node N, int i);
	void onC1(Node N, int i);
	void visitA0(Node N, int i);
	void visitA1(Node N, int i);
	void visitB0(Node N, int i);
	void visitB1(Node N, int i);
	void visitC0(Node N, int i);
	void visitC1(Node N, int i);
	
	/**
	 * This group mixes on and visit prefixes with suffixes 2 and 3. Declaration order in an
	 * interface has no effect on overriding or on which method a call reaches, so these lines can
	 * be regrouped without changing behavior.
	 */
	void onA2(Node N, int i);
	void visitA3(Node N, int i);
	void onB2(Node N, int i);
	void visitB3(Node N, int i);
	void onC2(Node N, int i);
	void visitC3(Node N, int i);
	/**
	 * Moving these lines is harmless, but changing the parameter types of any one of them is not.
	 * Each implementer's matching method would stop overriding it and the class would no longer
	 * compile.
	 */
	void visitA2(Node N, int i);
	void visitB2(Node N, int i);
	void visitC2(Node N, int i);
	
	
	/**
	 * The on callbacks continue here past C. Each is reached only by an explicit call to that
	 * exact name, since none of them has a default body forwarding elsewhere.
	 */
	void onD(Node N, int i);
	void onE(Node N, int i);
	void onF(Node N, int i);
	void onG(Node N, int i);
	void onH(Node N, int i);
	void onI(Node N, int i);
	void onJ(Node N, int i);
	void onK(Node N, int i);
	void onL(Node N, int i);
	void onM(Node N, int i);
	void onN(Node N, int i);
	void onO(Node N, int i);
	void onP(Node N, int i);
	void onQ(Node N, int i);
	void onR(Node N, int i);
	void onS(Node N, int i);
	void onT(Node N, int i);
	void onU(Node N, int i);
	void onV(Node N, int i);
	void onW(Node N, int i);
	void onX(Node N, int i);
	void onY(Node N, int i);
	void onZ(Node N, int i);
	/**
	 * This is declared after onZ, away from the other G-suffixed names. Because the compiler
	 * ignores position, searching by name is the reliable way to find every member of a family.
	 */
	void onG1(Node N, int i);
	
	
	/**
	 * Check each name against the interface rather than copying a neighboring group as a template.
	 * The groups do not list the same letters in the same places; onG0, for one, sits among the
	 * 1-suffixed names below rather than here.
	 */
	void onD0(Node N, int i);
	void onE0(Node N, int i);
	void onF0(Node N, int i);
	void onH0(Node N, int i);
	void onI0(Node N, int i);
	void onJ0(Node N, int i);
	void onK0(Node N, int i);
	void onL0(Node N, int i);
	void onM0(Node N, int i);
	void onN0(Node N, int i);
	void onO0(Node N, int i);
	void onP0(Node N, int i);
	void onQ0(Node N, int i);
	void onR0(Node N, int i);
	void onS0(Node N, int i);
	void onT0(Node N, int i);
	void onU0(Node N, int i);
	void onV0(Node N, int i);
	void onW0(Node N, int i);
	void onX0(Node N, int i);
	void onY0(Node N, int i);
	void onZ0(Node N, int i);
	
	
	/**
	 * As with the groups above, each of these needs its own body in every implementer. Changing
	 * the suffix of any one of them is a rename that breaks every implementing class.
	 */
	void onD1(Node N, int i);
	void onE1(Node N, int i);
	void onF1(Node N, int i);
	/**
	 * This 0-suffixed name is declared inside the 1-suffixed run. It behaves like any other
	 * abstract callback; only its position differs.
	 */
	void onG0(Node N, int i);
	void onH1(Node N, int i);
	void onI1(Node N, int i);
	void onJ1(Node N, int i);
	void onK1(Node N, int i);
	void onL1(Node N, int i);
	void onM1(Node N, int i);
	void onN1(Node N, int i);
	void onO1(Node N, int i);
	void onP1(Node N, int i);
	void onQ1(Node N, int i);
	void onR1(Node N, int i);
	void onS1(Node N, int i);
	void onT1(Node N, int i);
	void onU1(Node N, int i);
	void onV1(Node N, int i);
	void onW1(Node N, int i);
	void onX1(Node N, int i);
	void onY1(Node N, int i);
	void onZ1(Node N, int i);
	void onG2(Node N, int i);
	
	
	/**
	 * Two declarations in this block, dispatch and visitG3, do not follow its on…2 naming. They
	 * are ordinary members, found by name and not by where they sit.
	 */
	void onD2(Node N, int i);
	void onE2(Node N, int i);
	/**
	 * Although abstract, dispatch receives both arguments from every default visitType… method and
	 * from visitOtherType, so its implementation decides what all of them do. For example,
	 * visitType57(x, 3) on a class that overrides only dispatch runs dispatch(x, 3). If dispatch
	 * itself calls a visitType… method that has not been overridden, that call comes straight back
	 * to dispatch and recurses until a StackOverflowError.
	 */
	void dispatch(Node N, int i);
	/**
	 * This name sits apart from the visit run below but is still abstract, so every implementer
	 * needs a body for it.
	 */
	void visitG3(Node N, int i);
	void onH2(Node N, int i);
	void onI2(Node N, int i);
	void onJ2(Node N, int i);
	void onK2(Node N, int i);
	void onL2(Node N, int i);
	void onM2(Node N, int i);
	void onN2(Node N, int i);
	void onO2(Node N, int i);
	void onP2(Node N, int i);
	void onQ2(Node N, int i);
	void onR2(Node N, int i);
	void onS2(Node N, int i);
	void onT2(Node N, int i);
	void onU2(Node N, int i);
	void onV2(Node N, int i);
	void onW2(Node N, int i);
	void onX2(Node N, int i);
	void onY2(Node N, int i);
	void onZ2(Node N, int i);
	
	/**
	 * The bare-letter visit group is abstract like the on groups and is not routed through
	 * dispatch.
	 */
	void visitD(Node N, int i);
	void visitE(Node N, int i);
	void visitF(Node N, int i);
	void visitG(Node N, int i);
	/**
	 * visitG0 through visitG2 are declared inside this run. The 0-, 1- and 2-suffixed visit groups
	 * further down list no G name.
	 */
	void visitG0(Node N, int i);
	void visitG1(Node N, int i);
	void visitG2(Node N, int i);
	void visitH(Node N, int i);
	void visitI(Node N, int i);
	void visitJ(Node N, int i);
	void visitK(Node N, int i);
	void visitL(Node N, int i);
	void visitM(Node N, int i);
	void visitN(Node N, int i);
	void visitO(Node N, int i);
	void visitP(Node N, int i);
	void visitQ(Node N, int i);
	void visitR(Node N, int i);
	void visitS(Node N, int i);
	void visitT(Node N, int i);
	void visitU(Node N, int i);
	void visitV(Node N, int i);
	void visitW(Node N, int i);
	void visitX(Node N, int i);
	void visitY(Node N, int i);
	void visitZ(Node N, int i);
	
	
	
	/**
	 * Each default from here through visitOtherType is a one-line forward to dispatch, passing
	 * both arguments unchanged and checking neither. A null Node or any int therefore reaches
	 * dispatch exactly as given. Overriding one of these replaces the forward for that name only;
	 * the rest keep reaching dispatch.
	 */
	default void visitType1(Node N, int i) { dispatch(N, i); }
	/**
	 * New defaults can be added to this run without touching implementers, since existing classes
	 * inherit the body. If an implementer also inherits a default with the same signature from
	 * another interface, Java requires it to override that method explicitly to settle the
	 * conflict.
	 */
	default void visitType3(Node N, int i) { dispatch(N, i); }
	default void visitType4(Node N, int i) { dispatch(N, i); }
	default void visitType5(Node N, int i) { dispatch(N, i); }
	default void visitType6(Node N, int i) { dispatch(N, i); }
	default void visitType7(Node N, int i) { dispatch(N, i); }
	default void visitType8(Node N, int i) { dispatch(N, i); }
	default void visitType9(Node N, int i) { dispatch(N, i); }
	default void visitType10(Node N, int i) { dispatch(N, i); }
	default void visitType11(Node N, int i) { dispatch(N, i); }
	default void visitType12(Node N, int i) { dispatch(N, i); }
	default void visitType13(Node N, int i) { dispatch(N, i); }
	default void visitType14(Node N, int i) { dispatch(N, i); }
	default void visitType15(Node N, int i) { dispatch(N, i); }
	default void visitType16(Node N, int i) { dispatch(N, i); }
	default void visitType17(Node N, int i) { dispatch(N, i); }
	default void visitType18(Node N, int i) { dispatch(N, i); }
	default void visitType19(Node N, int i) { dispatch(N, i); }
	default void visitType20(Node N, int i) { dispatch(N, i); }
	default void visitType21(Node N, int i) { dispatch(N, i); }
	default void visitType22(Node N, int i) { dispatch(N, i); }
	default void visitType23(Node N, int i) { dispatch(N, i); }
	default void visitType24(Node N, int i) { dispatch(N, i); }
	default void visitType25(Node N, int i) { dispatch(N, i); }
	default void visitType26(Node N, int i) { dispatch(N, i); }
	default void visitType27(Node N, int i) { dispatch(N, i); }
	default void visitType28(Node N, int i) { dispatch(N, i); }
	default void visitType29(Node N, int i) { dispatch(N, i); }
	default void visitType30(Node N, int i) { dispatch(N, i); }
	default void visitType31(Node N, int i) { dispatch(N, i); }
	default void visitType32(Node N, int i) { dispatch(N, i); }
	default void visitType33(Node N, int i) { dispatch(N, i); }
	default void visitType34(Node N, int i) { dispatch(N, i); }
	default void visitType35(Node N, int i) { dispatch(N, i); }
	default void visitType36(Node N, int i) { dispatch(N, i); }
	default void visitType37(Node N, int i) { dispatch(N, i); }
	default void visitType38(Node N, int i) { dispatch(N, i); }
	default void visitType39(Node N, int i) { dispatch(N, i); }
	default void visitType40(Node N, int i) { dispatch(N, i); }
	default void visitType41(Node N, int i) { dispatch(N, i); }
	default void visitType42(Node N, int i) { dispatch(N, i); }
	default void visitType43(Node N, int i) { dispatch(N, i); }
	default void visitType44(Node N, int i) { dispatch(N, i); }
	default void visitType45(Node N, int i) { dispatch(N, i); }
	default void visitType46(Node N, int i) { dispatch(N, i); }
	default void visitType47(Node N, int i) { dispatch(N, i); }
	default void visitType48(Node N, int i) { dispatch(N, i); }
	default void visitType49(Node N, int i) { dispatch(N, i); }
	default void visitType50(Node N, int i) { dispatch(N, i); }
	default void visitType51(Node N, int i) { dispatch(N, i); }
	default void visitType52(Node N, int i) { dispatch(N, i); }
	default void visitType53(Node N, int i) { dispatch(N, i); }
	default void visitType54(Node N, int i) { dispatch(N, i); }
	default void visitType55(Node N, int i) { dispatch(N, i); }
	default void visitType56(Node N, int i) { dispatch(N, i); }
	default void visitType57(Node N, int i) { dispatch(N, i); }
	default void visitType58(Node N, int i) { dispatch(N, i); }
	default void visitType59(Node N, int i) { dispatch(N, i); }
	default void visitType60(Node N, int i) { dispatch(N, i); }
	default void visitType61(Node N, int i) { dispatch(N, i); }
	default void visitType62(Node N, int i) { dispatch(N, i); }
	default void visitType63(Node N, int i) { dispatch(N, i); }
	default void visitType64(Node N, int i) { dispatch(N, i); }
	default void visitType65(Node N, int i) { dispatch(N, i); }
	default void visitType66(Node N, int i) { dispatch(N, i); }
	default void visitType67(Node N, int i) { dispatch(N, i); }
	default void visitType68(Node N, int i) { dispatch(N, i); }
	default void visitType69(Node N, int i) { dispatch(N, i); }
	default void visitType70(Node N, int i) { dispatch(N, i); }
	default void visitType71(Node N, int i) { dispatch(N, i); }
	default void visitType72(Node N, int i) { dispatch(N, i); }
	default void visitType73(Node N, int i) { dispatch(N, i); }
	default void visitType74(Node N, int i) { dispatch(N, i); }
	default void visitType75(Node N, int i) { dispatch(N, i); }
	default void visitType76(Node N, int i) { dispatch(N, i); }
	default void visitType77(Node N, int i) { dispatch(N, i); }
	default void visitType78(Node N, int i) { dispatch(N, i); }
	default void visitType79(Node N, int i) { dispatch(N, i); }
	default void visitType80(Node N, int i) { dispatch(N, i); }
	default void visitType81(Node N, int i) { dispatch(N, i); }
	default void visitType82(Node N, int i) { dispatch(N, i); }
	default void visitType83(Node N, int i) { dispatch(N, i); }
	default void visitType84(Node N, int i) { dispatch(N, i); }
	default void visitType85(Node N, int i) { dispatch(N, i); }
	default void visitType86(Node N, int i) { dispatch(N, i); }
	default void visitType87(Node N, int i) { dispatch(N, i); }
	default void visitType88(Node N, int i) { dispatch(N, i); }
	default void visitType89(Node N, int i) { dispatch(N, i); }
	default void visitType90(Node N, int i) { dispatch(N, i); }
	default void visitType91(Node N, int i) { dispatch(N, i); }
	default void visitType92(Node N, int i) { dispatch(N, i); }
	default void visitType93(Node N, int i) { dispatch(N, i); }
	default void visitType94(Node N, int i) { dispatch(N, i); }
	default void visitType96(Node N, int i) { dispatch(N, i); }
	default void visitType97(Node N, int i) { dispatch(N, i); }
	default void visitType98(Node N, int i) { dispatch(N, i); }
	default void visitType99(Node N, int i) { dispatch(N, i); }
	default void visitType100(Node N, int i) { dispatch(N, i); }
	default void visitType101(Node N, int i) { dispatch(N, i); }
	default void visitType102(Node N, int i) { dispatch(N, i); }
	default void visitType103(Node N, int i) { dispatch(N, i); }
	default void visitType104(Node N, int i) { dispatch(N, i); }
	default void visitType105(Node N, int i) { dispatch(N, i); }
	default void visitType106(Node N, int i) { dispatch(N, i); }
	default void visitType107(Node N, int i) { dispatch(N, i); }
	default void visitType108(Node N, int i) { dispatch(N, i); }
	default void visitType109(Node N, int i) { dispatch(N, i); }
	default void visitType110(Node N, int i) { dispatch(N, i); }
	default void visitType111(Node N, int i) { dispatch(N, i); }
	default void visitType112(Node N, int i) { dispatch(N, i); }
	default void visitType113(Node N, int i) { dispatch(N, i); }
	default void visitType114(Node N, int i) { dispatch(N, i); }
	default void visitType115(Node N, int i) { dispatch(N, i); }
	default void visitType116(Node N, int i) { dispatch(N, i); }
	default void visitType117(Node N, int i) { dispatch(N, i); }
	default void visitType118(Node N, int i) { dispatch(N, i); }
	default void visitType119(Node N, int i) { dispatch(N, i); }
	default void visitType120(Node N, int i) { dispatch(N, i); }
	default void visitType121(Node N, int i) { dispatch(N, i); }
	default void visitType122(Node N, int i) { dispatch(N, i); }
	default void visitType123(Node N, int i) { dispatch(N, i); }
	default void visitType124(Node N, int i) { dispatch(N, i); }
	default void visitType125(Node N, int i) { dispatch(N, i); }
	default void visitType126(Node N, int i) { dispatch(N, i); }
	/**
	 * A call through a NodeVisitor reference runs the implementer's override when one exists and
	 * falls back to this default otherwise. Java selects the method by the receiver's runtime
	 * class.
	 */
	default void visitType127(Node N, int i) { dispatch(N, i); }
	default void visitType128(Node N, int i) { dispatch(N, i); }
	default void visitType129(Node N, int i) { dispatch(N, i); }
	default void visitType130(Node N, int i) { dispatch(N, i); }
	default void visitType131(Node N, int i) { dispatch(N, i); }
	default void visitType132(Node N, int i) { dispatch(N, i); }
	default void visitType133(Node N, int i) { dispatch(N, i); }
	default void visitType134(Node N, int i) { dispatch(N, i); }
	default void visitType135(Node N, int i) { dispatch(N, i); }
	default void visitType136(Node N, int i) { dispatch(N, i); }
	default void visitType137(Node N, int i) { dispatch(N, i); }
	default void visitType138(Node N, int i) { dispatch(N, i); }
	default void visitType139(Node N, int i) { dispatch(N, i); }
	default void visitType140(Node N, int i) { dispatch(N, i); }
	default void visitType141(Node N, int i) { dispatch(N, i); }
	default void visitType142(Node N, int i) { dispatch(N, i); }
	default void visitType143(Node N, int i) { dispatch(N, i); }
	default void visitType144(Node N, int i) { dispatch(N, i); }
	default void visitType145(Node N, int i) { dispatch(N, i); }
	default void visitType146(Node N, int i) { dispatch(N, i); }
	default void visitType147(Node N, int i) { dispatch(N, i); }
	default void visitType148(Node N, int i) { dispatch(N, i); }
	default void visitType149(Node N, int i) { dispatch(N, i); }
	default void visitType150(Node N, int i) { dispatch(N, i); }
	default void visitType151(Node N, int i) { dispatch(N, i); }
	default void visitType152(Node N, int i) { dispatch(N, i); }
	default void visitType153(Node N, int i) { dispatch(N, i); }
	default void visitType154(Node N, int i) { dispatch(N, i); }
	default void visitType155(Node N, int i) { dispatch(N, i); }
	default void visitType156(Node N, int i) { dispatch(N, i); }
	default void visitType157(Node N, int i) { dispatch(N, i); }
	default void visitType158(Node N, int i) { dispatch(N, i); }
	default void visitType159(Node N, int i) { dispatch(N, i); }
	default void visitType160(Node N, int i) { dispatch(N, i); }
	default void visitType161(Node N, int i) { dispatch(N, i); }
	default void visitType162(Node N, int i) { dispatch(N, i); }
	default void visitType163(Node N, int i) { dispatch(N, i); }
	default void visitType164(Node N, int i) { dispatch(N, i); }
	default void visitType165(Node N, int i) { dispatch(N, i); }
	default void visitType166(Node N, int i) { dispatch(N, i); }
	default void visitType167(Node N, int i) { dispatch(N, i); }
	default void visitType168(Node N, int i) { dispatch(N, i); }
	default void visitType169(Node N, int i) { dispatch(N, i); }
	default void visitType170(Node N, int i) { dispatch(N, i); }
	default void visitType171(Node N, int i) { dispatch(N, i); }
	default void visitType172(Node N, int i) { dispatch(N, i); }
	default void visitType173(Node N, int i) { dispatch(N, i); }
	default void visitType175(Node N, int i) { dispatch(N, i); }
	default void visitType176(Node N, int i) { dispatch(N, i); }
	default void visitType177(Node N, int i) { dispatch(N, i); }
	default void visitType178(Node N, int i) { dispatch(N, i); }
	default void visitType179(Node N, int i) { dispatch(N, i); }
	default void visitType180(Node N, int i) { dispatch(N, i); }
	default void visitType181(Node N, int i) { dispatch(N, i); }
	default void visitType184(Node N, int i) { dispatch(N, i); }
	default void visitType185(Node N, int i) { dispatch(N, i); }
	default void visitType186(Node N, int i) { dispatch(N, i); }
	default void visitType187(Node N, int i) { dispatch(N, i); }
	default void visitType188(Node N, int i) { dispatch(N, i); }
	default void visitType189(Node N, int i) { dispatch(N, i); }
	default void visitType190(Node N, int i) { dispatch(N, i); }
	default void visitType191(Node N, int i) { dispatch(N, i); }
	default void visitType192(Node N, int i) { dispatch(N, i); }
	default void visitType193(Node N, int i) { dispatch(N, i); }
	default void visitType194(Node N, int i) { dispatch(N, i); }
	default void visitType195(Node N, int i) { dispatch(N, i); }
	default void visitType196(Node N, int i) { dispatch(N, i); }
	default void visitType197(Node N, int i) { dispatch(N, i); }
	default void visitType198(Node N, int i) { dispatch(N, i); }
	default void visitType199(Node N, int i) { dispatch(N, i); }
	default void visitType200(Node N, int i) { dispatch(N, i); }
	default void visitType201(Node N, int i) { dispatch(N, i); }
	default void visitType202(Node N, int i) { dispatch(N, i); }
	default void visitType203(Node N, int i) { dispatch(N, i); }
	default void visitType204(Node N, int i) { dispatch(N, i); }
	default void visitType205(Node N, int i) { dispatch(N, i); }
	default void visitType206(Node N, int i) { dispatch(N, i); }
	default void visitType207(Node N, int i) { dispatch(N, i); }
	default void visitType208(Node N, int i) { dispatch(N, i); }
	default void visitType209(Node N, int i) { dispatch(N, i); }
	default void visitType210(Node N, int i) { dispatch(N, i); }
	default void visitType211(Node N, int i) { dispatch(N, i); }
	/**
	 * Its body is the same one-line forward as its neighbors, so the longer name does not change
	 * what reaches dispatch.
	 */
	default void visitType212Or213(Node N, int i) { dispatch(N, i); }
	default void visitType214Or215(Node N, int i) { dispatch(N, i); }
	default void visitType218Or219(Node N, int i) { dispatch(N, i); }
	default void visitType220(Node N, int i) { dispatch(N, i); }
	default void visitType221(Node N, int i) { dispatch(N, i); }
	default void visitType222(Node N, int i) { dispatch(N, i); }
	default void visitType223(Node N, int i) { dispatch(N, i); }
	default void visitType224(Node N, int i) { dispatch(N, i); }
	default void visitType225(Node N, int i) { dispatch(N, i); }
	default void visitType228(Node N, int i) { dispatch(N, i); }
	default void visitType229(Node N, int i) { dispatch(N, i); }
	default void visitType230(Node N, int i) { dispatch(N, i); }
	/**
	 * This is the same forward as the numbered defaults. Overriding it alone changes nothing for
	 * them, because each calls dispatch directly rather than going through this method.
	 */
	default void visitOtherType(Node N, int i) { dispatch(N, i); }
	
	
	
	/**
	 * These abstract visit callbacks follow the defaults but do not go through dispatch, so code
	 * added to dispatch has no effect on them.
	 */
	void visitD0(Node N, int i);
	void visitE0(Node N, int i);
	void visitF0(Node N, int i);
	void visitH0(Node N, int i);
	void visitI0(Node N, int i);
	void visitJ0(Node N, int i);
	void visitK0(Node N, int i);
	void visitL0(Node N, int i);
	void visitM0(Node N, int i);
	void visitN0(Node N, int i);
	void visitO0(Node N, int i);
	void visitP0(Node N, int i);
	void visitQ0(Node N, int i);
	void visitR0(Node N, int i);
	void visitS0(Node N, int i);
	void visitT0(Node N, int i);
	void visitU0(Node N, int i);
	void visitV0(Node N, int i);
	void visitW0(Node N, int i);
	void visitX0(Node N, int i);
	void visitY0(Node N, int i);
	void visitZ0(Node N, int i);
	
	
	
	/**
	 * Like the 0-suffixed group above, this one has no G entry. Its members are still required,
	 * one body per name, in every implementer.
	 */
	void visitD1(Node N, int i);
	void visitE1(Node N, int i);
	void visitF1(Node N, int i);
	void visitH1(Node N, int i);
	void visitI1(Node N, int i);
	void visitJ1(Node N, int i);
	void visitK1(Node N, int i);
	void visitL1(Node N, int i);
	void visitM1(Node N, int i);
	void visitN1(Node N, int i);
	void visitO1(Node N, int i);
	void visitP1(Node N, int i);
	void visitQ1(Node N, int i);
	void visitR1(Node N, int i);
	void visitS1(Node N, int i);
	void visitT1(Node N, int i);
	void visitU1(Node N, int i);
	void visitV1(Node N, int i);
	void visitW1(Node N, int i);
	void visitX1(Node N, int i);
	void visitY1(Node N, int i);
	void visitZ1(Node N, int i);
	
	
	/**
	 * Removing a name from this group compiles fine for implementers but breaks any caller still
	 * invoking it. Adding one breaks every implementer unless it is given a default.
	 */
	void visitD2(Node N, int i);
	void visitE2(Node N, int i);
	void visitF2(Node N, int i);
	void visitH2(Node N, int i);
	void visitI2(Node N, int i);
	void visitJ2(Node N, int i);
	void visitK2(Node N, int i);
	void visitL2(Node N, int i);
	void visitM2(Node N, int i);
	void visitN2(Node N, int i);
	void visitO2(Node N, int i);
	void visitP2(Node N, int i);
	void visitQ2(Node N, int i);
	void visitR2(Node N, int i);
	void visitS2(Node N, int i);
	void visitT2(Node N, int i);
	void visitU2(Node N, int i);
	void visitV2(Node N, int i);
	void visitW2(Node N, int i);
	void visitX2(Node N, int i);
	void visitY2(Node N, int i);
	void visitZ2(Node N, int i);
	
	
	/**
	 * The 3-suffixed visit group covers fewer letters than the groups above, ending at K3. Adding
	 * a letter here forces a new body in every implementer unless the new method is given a
	 * default.
	 */
	void visitD3(Node N, int i);
	void visitE3(Node N, int i);
	void visitF3(Node N, int i);
	void visitH3(Node N, int i);
	void visitI3(Node N, int i);
	void visitJ3(Node N, int i);
	/**
	 * Apart from the defaults calling dispatch, no method here calls another, and the interface
	 * holds no shared state. Implementers therefore get these callbacks in whatever order the
	 * calling code chooses.
	 */
	void visitK3(Node N, int i);
}
