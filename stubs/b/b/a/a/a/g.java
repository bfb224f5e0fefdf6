// Stand-in for the in-app billing library's TransactionDetails (obfuscated name b.b.a.a.a.g).
package b.b.a.a.a;

public class g {
    public final String productId;

    public g(String productId) {
        this.productId = productId;
    }
}
