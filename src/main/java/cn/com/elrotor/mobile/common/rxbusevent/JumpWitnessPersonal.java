package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the witness detail to open the personal page.
 */
public class JumpWitnessPersonal {
}
