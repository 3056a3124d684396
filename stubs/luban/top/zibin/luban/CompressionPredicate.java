// Stand-in for Luban 1.x (not served under this API), written from the app's callers.
package top.zibin.luban;

/** Whether the picture at this path is to be compressed; one that is not is handed back as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
