/*
 * Turns each NodeVisitor node callback into one call to dispatch, and dispatch itself is empty. An
 * instance therefore reacts to no callback and keeps nothing between calls, since the class
 * declares no fields. A subclass can override dispatch to see every callback in one place. It can
 * also override a single callback to give that one its own handling. The lifecycle methods begin,
 * enter and end do nothing, and current yields null, so no order of calls is needed and none is
 * checked.
 */
package app.listener.impl;

import lang.syntax.tree.ast.Node;

/**
 * Every visit and on callback forwards the node and offset unchanged to dispatch, so the
 * behaviour of the whole class lives in that one method.
 */
public class DefaultValueListener implements NodeVisitor {

  /**
   * The offset reaches dispatch in its stage parameter with the same value, so visitA(n, 7) ends
   * as dispatch(n, 7) with stage 7; nothing here checks its sign or range.
   */
  @Override
  public void visitA(Node node, int offset) {
    // No arithmetic touches offset on the way, so even Integer.MIN_VALUE or Integer.MAX_VALUE
    // arrives unchanged, and this forwarding step cannot overflow.
    dispatch(node, offset);
  }

  /**
   * Nothing in this body dereferences node, so a null node does not throw here; whether it throws
   * later depends only on what an overriding dispatch does with it.
   */
  @Override
  public void visitA0(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * dispatch receives no argument naming the callback that called it, so a subclass overriding
   * only dispatch sees visitA1 and visitA alike and must tell them apart from the node and offset.
   */
  @Override
  public void visitA1(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * A subclass that overrides visitA2 without calling super.visitA2 keeps this callback from
   * reaching dispatch, while every other callback still goes there; calling super keeps the shared
   * path.
   */
  @Override
  public void visitA2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Each callback calls dispatch directly instead of another callback, so overriding visitB
   * changes only visitB and leaves visitB0, visitB1 and visitB2 on the default path.
   */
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

  /**
   * dispatch runs exactly once per callback, so an overriding dispatch that counts calls adds one
   * for each visitC call and no more.
   */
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

  /**
   * Both this method and dispatch return void, so any result a subclass computes from a callback
   * must live in its own fields; this class keeps none to hold it.
   */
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

  /**
   * No try or catch stands on the way to dispatch, so an exception thrown by an overriding
   * dispatch passes straight out of visitF to its caller.
   */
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

  /**
   * Because dispatch is empty in this class, calling visitH on an instance of it has no observable
   * effect at all, whatever node or offset is passed.
   */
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

  /**
   * If an overriding dispatch calls a visit callback again, control comes straight back to
   * dispatch; without its own stopping rule that chain of calls never ends and overflows the
   * stack.
   */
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

  /**
   * A subclass that overrides visitL and calls super.visitL first lets dispatch see the node
   * before the subclass's own work; calling super last reverses that order.
   */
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

  /**
   * The class declares no fields, so calls arriving from several threads share no state held here;
   * any sharing comes only from what a subclass adds.
   */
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

  /**
   * Since callbacks return void, this class has no way to tell its caller to stop or skip a node;
   * any such signal must travel through a subclass's own state.
   */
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

  /**
   * Any offset value is accepted here: zero, negative or very large values behave the same, as
   * none of them is compared or used as an index.
   */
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

  /**
   * visitW holds no memory of earlier calls, so repeating it with the same node and offset simply
   * runs dispatch again with the same arguments.
   */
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

  /**
   * The forwarding is a plain virtual call, so dispatch resolves to the most derived override at
   * run time, even when visitZ itself is inherited unchanged.
   */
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
   * The on callbacks follow the same pattern as the visit callbacks and share the same
   * dispatch path.
   */
  @Override
  public void onA(Node node, int offset) {
    // If a caller reports one node through both visitA and onA, dispatch runs twice with it;
    // nothing here merges or filters repeated calls.
    dispatch(node, offset);
  }

  @Override
  public void onA0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onA1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onA2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * visitA3 sits among the on callbacks yet behaves like any visit callback; its place in the file
   * has no effect, since Java matches overrides by signature, not by order.
   */
  @Override
  public void visitA3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onB(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onB0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onB1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onB2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitB3(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Overriding onC alone leaves visitC, visitC3 and the other C variants going to dispatch, so a
   * subclass wanting one behaviour for a letter must override each method it cares about.
   */
  @Override
  public void onC(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onC0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onC1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onC2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitC3(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Passing the offset as dispatch's stage keeps both in one int; a subclass reading stage in
   * dispatch is reading the same number the caller gave onD.
   */
  @Override
  public void onD(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onD0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onD1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onD2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitD3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onE(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onE0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onE1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onE2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitE3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onF(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onF0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onF1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitF3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onG(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onG0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onG1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onG2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitG3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onH(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onH0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onH1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onH2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitH3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onI(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Like every callback here, onI0 completes normally unless an overriding dispatch throws, so
   * callers need no error handling on this class's account.
   */
  @Override
  public void onI0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onI1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onI2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitI3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onJ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onJ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onJ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onJ2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitJ3(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onK(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onK0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onK1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onK2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void visitK3(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * From onL onward the on callbacks come in groups of four with no visit callback between them,
   * which is only layout; every one still forwards to dispatch.
   */
  @Override
  public void onL(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onL0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onL1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onL2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onM(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onM0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onM1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onM2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onN(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onN0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onN1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onN2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Because on and visit callbacks share dispatch, a subclass that logs in dispatch records both
   * kinds with no extra code, but also cannot filter by kind there.
   */
  @Override
  public void onO(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onO0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onO1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onO2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onP(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onP0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onP1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onP2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onQ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onQ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onQ1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onQ2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onR(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onR0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onR1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onR2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * A subclass overriding onS with an empty body silences just that callback, because dispatch
   * then never sees calls made through onS.
   */
  @Override
  public void onS(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onS0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onS1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onS2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onT(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onT0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onT1(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Callback order is set entirely by the caller; this class imposes none, so onT2 may arrive
   * before or after onT with the same single forward either way.
   */
  @Override
  public void onT2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onU(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onU0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onU1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onU2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onV(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onV0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onV1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onV2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * Since dispatch is public, a subclass can override onW and call dispatch itself with an
   * adjusted offset to route this callback differently.
   */
  @Override
  public void onW(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onW0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onW1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onW2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onX(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onX0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onX1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onX2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onY(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onY0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onY1(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onY2(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onZ(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onZ0(Node node, int offset) {
    dispatch(node, offset);
  }

  @Override
  public void onZ1(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * onZ2 is the last forwarding callback; after it come the lifecycle methods, which take no
   * offset and never call dispatch.
   */
  @Override
  public void onZ2(Node node, int offset) {
    dispatch(node, offset);
  }

  /**
   * There is no state to clear, so begin does nothing and can be called any number of times.
   */
  @Override
  public void begin() {
  }

  /**
   * enter ignores its node, null included, and returns with no effect; a subclass that wants the
   * node later must store it itself, since nothing here does.
   */
  @Override
  public void enter(Node node) {
  }

  /**
   * end, like begin, has nothing to release, so repeated or unmatched begin, enter and end calls
   * raise no error in this class.
   */
  @Override
  public void end() {
  }

  /**
   * Callers must handle null here, because no node is ever tracked, even after enter.
   */
  @Override
  public Node current() {
    // A subclass that overrides enter to track nodes must also override current, since this body
    // reads no stored value and cannot reflect what enter saw.
    return null;
  }

  // Every visit funnels here; it does nothing unless a subclass overrides it.
  @Override
  public void dispatch(Node node, int stage) {
  }
}
