/*
 * Supplies a single name string through getName.
 */
package d.r.e.g.a.a.feedback;

public interface NameProvider {

    String getName();
}
