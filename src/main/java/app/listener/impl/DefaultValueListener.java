package app.listener.impl;

import app.listener.Node;

/**
 * Every visit and accept callback forwards the node and offset unchanged to dispatch, so the
 * behaviour of the whole class lives in that one method.
 */
public class DefaultValueListener implements NodeVisitor {

  /**
   * The visit callbacks add nothing of their own, so overriding dispatch in a subclass changes all
   * of them at once.
   */
  @Override
  public void visitA(Node node, int offset) {
    // The offset is passed through as given, with no range check on it here.
    dispatch(node, offset);
  }

  @Override
  public void visitA0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitA1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitA2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitB(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitB0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitB1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitB2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitC(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitC0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitC1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitC2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitD(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitD0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitD1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitD2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitE(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitE0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitE1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitE2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitF(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitF0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitF1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitF2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitG(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitG0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitG1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitG2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitH(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitH0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitH1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitH2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitI(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitI0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitI1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitI2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitJ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitJ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitJ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitJ2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitK(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitK0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitK1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitK2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitL(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitL0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitL1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitL2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitM(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitM0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitM1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitM2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitN(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitN0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitN1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitN2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitO(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitO0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitO1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitO2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitP(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitP0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitP1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitP2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitQ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitQ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitQ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitQ2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitR(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitR0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitR1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitR2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitS(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitS0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitS1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitS2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitT(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitT0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitT1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitT2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitU(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitU0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitU1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitU2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitV(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitV0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitV1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitV2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitW(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitW0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitW1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitW2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitX(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitX0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitX1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitX2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitY(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitY0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitY1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitY2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitZ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitZ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitZ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitZ2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * The accept callbacks follow the same pattern as the visit callbacks and share the same
   * dispatch path.
   */
  @Override
  public void acceptA(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptA0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptA1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptA2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptA3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptB(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptB0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptB1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptB2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptB3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptC(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptC0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptC1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptC2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptC3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptD(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptD0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptD1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptD2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptD3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptE(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptE0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptE1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptE2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptE3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptF(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptF0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptF1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptF3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptG(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptG0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptG1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptG2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptG3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptH(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptH0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptH1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptH2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptH3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptI(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptI0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptI1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptI2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptI3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptJ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptJ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptJ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptJ2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptJ3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptK(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptK0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptK1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptK2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptK3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptL(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptL0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptL1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptL2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptM(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptM0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptM1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptM2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptN(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptN0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptN1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptN2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptO(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptO0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptO1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptO2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptP(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptP0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptP1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptP2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptQ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptQ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptQ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptQ2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptR(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptR0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptR1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptR2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptS(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptS0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptS1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptS2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptT(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptT0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptT1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptT2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptU(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptU0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptU1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptU2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptV(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptV0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptV1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptV2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptW(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptW0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptW1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptW2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptX(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptX0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptX1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptX2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptY(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptY0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptY1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptY2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptZ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptZ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptZ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void acceptZ2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * There is no state to clear, so reset does nothing and can be called any number of times.
   */
  @Override
  public void reset() {
  }

  /**
   * The node passed in is not stored, which is why current never returns it.
   */
  @Override
  public void attach(Node node) {
  }

  /**
   * With nothing attached there is nothing to release.
   */
  @Override
  public void detach() {
  }

  /**
   * Callers must handle null here, because no node is ever tracked, even after attach.
   */
  @Override
  public Node current() {
    return null;
  }

  // Every visit funnels here; always fails with a NullPointerException.
  @Override
  public void dispatch(Node node, int offset) {
    throw null;
  }
}
