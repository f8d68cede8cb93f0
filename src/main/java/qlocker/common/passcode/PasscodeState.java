package qlocker.common.passcode;

public enum PasscodeState {
  /** A passcode to keep is entered. */
  NEW,
  /** The current passcode is entered. */
  CHANGE,
  /** The kept passcode is entered again. */
  CONFIRM
}
