package app.listener.impl;

import app.core.model.tree.Node;

/**
 * Every method here is abstract with no default body, so each implementing class must supply all
 * of them. Adding, removing or renaming a method breaks compilation of every implementer; a
 * default method is the way to add one without that.
 */
public interface NodeVisitor {
	/**
	 * This takes no argument, so any node it returns comes from the implementer's own state rather
	 * than from a caller.
	 */
	Node getNode();
	/**
	 * begin and end carry no node or index, unlike every other callback here.
	 */
	void begin();
	void end();
	/**
	 * This is the only node callback without an int argument.
	 */
	void visit(Node N);
	/**
	 * From here on every callback has the same parameters (Node, int). Java cannot overload
	 * methods whose parameter lists match, so each callback needs a unique name. Reusing an
	 * existing name with these parameters is a duplicate declaration.
	 */
	void onA(Node N, int i);
	void onB(Node N, int i);
	void onC(Node N, int i);
	void visitA(Node N, int i);
	void visitB(Node N, int i);
	void visitC(Node N, int i);
	
	/**
	 * The numeric suffixes only make names distinct. onA0 and onA are separate methods with no
	 * inheritance or delegation between them here, so an implementer must handle each one on its
	 * own.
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
	
	void onA2(Node N, int i);
	void visitA3(Node N, int i);
	void onB2(Node N, int i);
	void visitB3(Node N, int i);
	void onC2(Node N, int i);
	void visitC3(Node N, int i);
	void visitA2(Node N, int i);
	void visitB2(Node N, int i);
	void visitC2(Node N, int i);
	
	
	/**
	 * The on and visit families are declared independently. Having one letter in one family does
	 * not mean the other family has it. For example, visitD3 through visitK3 exist, but there is
	 * no visit3 for letters after K.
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
	void onG1(Node N, int i);
	
	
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
	
	
	void onD1(Node N, int i);
	void onE1(Node N, int i);
	void onF1(Node N, int i);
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
	
	
	void onD2(Node N, int i);
	void onE2(Node N, int i);
	void onF2(Node N, int i);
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
	
	void visitD(Node N, int i);
	void visitE(Node N, int i);
	void visitF(Node N, int i);
	void visitG(Node N, int i);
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
	 * This group covers only D through K, unlike the earlier groups.
	 */
	void visitD3(Node N, int i);
	void visitE3(Node N, int i);
	void visitF3(Node N, int i);
	void visitH3(Node N, int i);
	void visitI3(Node N, int i);
	void visitJ3(Node N, int i);
	void visitK3(Node N, int i);
}
