/*
 * Holds two mutable doubles, hypotenuse and angle, with no behaviour or checks.
 */
package geometry;

public final class AngleHolder {
    public double hypotenuse;
    public double angle;
}
