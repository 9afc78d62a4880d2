// Stand-in for the maker's gateway client: the API version the app's requests name.
package network.mtop.request.api.config;

public class MtopApiVersion {
    public static final String VERSION = "1.0";
}
