// Stand-in for Google's consent (UMP) SDK: the form the info request makes available.
package consent;

public final class ConsentForm {
}
