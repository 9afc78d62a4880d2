/*
 * Builds the SSL socket factory and trust manager for two-way TLS from optional CA certificate
 * streams and an optional BKS client key store. The certificates are loaded into an in-memory key
 * store, and its trust manager becomes the fallback inside CompositeTrustManager, which first
 * consults the platform's default trust. Key managers come from the BKS store only when both its
 * stream and password are given. buildSslConfig wires both into a TLS SSLContext and returns its
 * socket factory together with the same trust manager instance.
 */
package d.q.n.e.ssl;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
        return findX509TrustManager(trustManagers);
    }

    /**
     * Returns the first X509TrustManager in array order, or null if there is none; a null array
     * throws NullPointerException in the loop.
     */
    public static X509TrustManager findX509TrustManager
            (TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * 返回提供的CA证书对应的SSLSocketFactory和信任管理器TrustManager(双向认证)
     *
     * @param cerInputStreams   CA证书输入流
     * @param bksInputStream    本地证书输入流
     * @param bksPass           本地证书密码
     * @return SslConfig
     */
    public static SslConfig buildSslConfig(InputStream[] cerInputStreams,
                                           InputStream bksInputStream, String bksPass) {
        // buildTrustManagers and buildKeyManagers swallow their own failures and return null. A
        // bad certificate therefore falls back to system trust only, and a bad key store or
        // password leaves no client key, without any exception reaching here.
        SslConfig sslConfig = new SslConfig();
        try {
            TrustManager[] trustManagers = buildTrustManagers(cerInputStreams);
            KeyManager[] keyManagers = buildKeyManagers(bksInputStream, bksPass);
            SSLContext sslContext= SSLContext.getInstance("TLS");
            X509TrustManager trustedManager;
            if(trustManagers != null) {
                trustedManager = new CompositeTrustManager(findX509TrustManager(trustManagers));
            } else {
                // 未提供CA证书时只使用系统默认的信任管理器
                trustedManager = new CompositeTrustManager(null);
            }
            sslContext.init(keyManagers, new X509TrustManager[]{trustedManager},
                    new SecureRandom());
            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = trustedManager;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // These checked exceptions, including those from the CompositeTrustManager
            // constructor, are rethrown as an unchecked AssertionError, so buildSslConfig declares
            // none.
            throw new AssertionError(e);
        }
        return sslConfig;
    }

    /**
     * 根据证书输入流生成信任管理器
     *
     * @param certificates 　证书输入流
     */
    public static TrustManager[] buildTrustManagers(InputStream... certificates) {
        // Null or empty input yields null, which buildSslConfig treats as "no custom CA".
        if(certificates == null || certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            //创建一个默认类型的KeyStore，存储我们信任的证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store to which the certificates are added.
            keyStore.load(null);
            int index = 0;
            for(InputStream certificate : certificates) {
                // Aliases follow stream position, so three streams become "0", "1" and "2", and no
                // entry overwrites another.
                String certificateAlias = Integer.toString(index++);
                //证书工厂根据证书文件的流生成证书cert
                keyStore.setCertificateEntry(certificateAlias,
                        certificateFactory.generateCertificate(certificate));
                try {
                    if(certificate != null) {
                        certificate.close();
                    }
                } catch(IOException ignored) {
                }
            }
            //用我们之前的keyStore实例初始化TrustManagerFactory，这样tmf就会信任keyStore中的证书
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // The resulting trust managers trust exactly the certificates loaded above.
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据本地证书加载 KeyManager
     *
     * @param bksInputStream BKS证书
     * @return KeyManager
     */
    public static KeyManager[] buildKeyManagers(InputStream bksInputStream,
                                                        String bksPass) {
        // Both the stream and the password are required; if either is null, no client key managers
        // are built.
        if(bksInputStream == null || bksPass == null) {
            return null;
        }
        try {
            //确保你本地生成的bks密钥库
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksInputStream, bksPass.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password unlocks both the store and its keys, so the key entries must share
            // the store password.
            keyManagerFactory.init(clientKeyStore, bksPass.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (KeyStoreException | NoSuchAlgorithmException |
                UnrecoverableKeyException | CertificateException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * primaryManager holds the platform's default trust, and fallbackManager holds the caller's
     * custom CA trust, which may be null.
     */
    private static class CompositeTrustManager implements X509TrustManager {

        public X509TrustManager primaryManager;
        public X509TrustManager fallbackManager;

        public CompositeTrustManager(X509TrustManager fallbackManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the system's default CA set.
            trustManagerFactory.init((KeyStore) null);
            primaryManager = SslUtils.getX509TrustManager(trustManagerFactory.getTrustManagers());
            this.fallbackManager = fallbackManager;
        }

        @SuppressLint("TrustAllX509TrustManager")
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {

        }

        /**
         * A chain is accepted if the default trust accepts it. Otherwise the custom trust is
         * tried, and its exception replaces the first one. With no fallback, the original
         * exception is rethrown.
         */
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
                throws CertificateException {
            try {
                primaryManager.checkServerTrusted(x509Certificates, authType);
            } catch (CertificateException er) {
                if(fallbackManager != null) {
                    fallbackManager.checkServerTrusted(x509Certificates, authType);
                } else {
                    throw er;
                }
            }
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
