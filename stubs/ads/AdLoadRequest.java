// Stand-in for the Google Mobile Ads SDK: an ad request (AdRequest).
package ads;

public final class AdLoadRequest {
}
