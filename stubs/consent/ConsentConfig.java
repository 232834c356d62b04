// Stand-in for Google's consent (UMP) SDK: its configuration (nothing to set here).
package consent;

public final class ConsentConfig {
}
