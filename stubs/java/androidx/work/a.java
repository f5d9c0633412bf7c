// Stand-in for WorkManager's Configuration (renamed a); named only.
package androidx.work;

public class a {
}
