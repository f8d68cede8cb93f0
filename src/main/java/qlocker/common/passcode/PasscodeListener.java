package qlocker.common.passcode;

/**
 * Told what a PasscodeBinder's keypad does.
 */
public interface PasscodeListener {
  /** The clear key emptied the entry. */
  void onPasscodeCleared();

  /** A complete entry was right for state: the given passcode in CHANGE, the kept one in CONFIRM. */
  void onPasscodeEntered(String passcode, PasscodeState state);

  /** A complete entry was wrong for state. */
  void onPasscodeStateChanged(PasscodeState state);
}
