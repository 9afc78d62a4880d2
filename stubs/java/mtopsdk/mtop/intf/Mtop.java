package mtopsdk.mtop.intf;

/**
 * Stand-in for the gateway SDK's session object; the app is never handed one here.
 */
public class Mtop {
}
