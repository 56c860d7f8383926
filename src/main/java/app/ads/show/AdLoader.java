/*
 * Starts stream and feed ad loads through the SDK's AdManager singleton, each for a caller's
 * container view with its own slot id and a listener bound to that container, and defines the slot
 * ids that AdShowManager also uses. Four non-static inner helper classes share the same members:
 * hex MD5 and SHA-1 digests, AES cipher and key set-up, and generic array utilities such as swap,
 * inclusive range reversal and a bubble sort. Being inner classes, each helper needs an enclosing
 * AdLoader instance to be built, and the static loading methods use none of them.
 */
package app.ads.show;

import android.content.Context;
import android.view.ViewGroup;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import mobile.ads.sdk.core.api.AdManager;

public class AdLoader {

    /**
     * Slot ids passed to AdManager.loadAd: this one by showFeedAd, AD_SLOT_TWO by showStreamAd and
     * AD_SLOT_THREE by AdShowManager.loadAd for its interstitial.
     */
    public static final String AD_SLOT_ONE = "720001";
    public static final String AD_SLOT_TWO = "730001";
    public static final String AD_SLOT_THREE = "710001";

    public static void prepare(Context context){

    }

    public static void showStreamAd(Context context, ViewGroup adContainer){
        // Nothing is returned, because the container goes to StreamAdListener, so whatever happens
        // once the load finishes is decided in that listener's callbacks.
        AdManager.getInstance().loadAd(context, AD_SLOT_TWO, new StreamAdListener(adContainer));
    }

    public static void showFeedAd(Context context, ViewGroup adContainer){
        // Same flow as showStreamAd, but with the feed slot and a FeedAdListener bound to the
        // container.
        AdManager.getInstance().loadAd(context, AD_SLOT_ONE, new FeedAdListener(adContainer));
    }

    /**
     * Inner, not nested: creating one needs an AdLoader instance, e.g. new AdLoader().new
     * AesDigestHelper() from code in this package, and the members below are repeated unchanged in
     * the other three helpers.
     */
    final class AesDigestHelper {

        /**
         * Used as the algorithm name for KeyGenerator in generateAesKey and for the SecretKeySpec
         * built by toKey.
         */
        public final String algorithm;
        public final String transformation;
        public final String secretKey;

        public AesDigestHelper() {
            algorithm = "AES";
            transformation = "AES/ECB/PKCS5Padding";
            secretKey = "YOUR_AES_KEY";
        }

        /**
         * Returns lowercase hex from the %x format; null comes back only when no MD5 provider
         * exists.
         */
        public String md5(String input) {
            return digest(input, "MD5");
        }

        /**
         * "SHA" names SHA-1 in the standard provider list, a 20-byte digest that prints as 40 hex
         * digits.
         */
        public String sha1(String input) {
            return digest(input, "SHA");
        }

        /**
         * Hashes input.getBytes(), which uses the platform default charset, so non-ASCII text can
         * hash differently where that default differs. Only NoSuchAlgorithmException is caught, so
         * a null input throws NullPointerException to the caller.
         */
        private String digest(String input, String algorithm) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(input.getBytes());
                // Signum 1 keeps the value non-negative even when the first byte has its high bit
                // set. Leading zeros are padded back, so a 16-byte MD5 digest always gives 32 hex
                // digits, one starting with byte 0x0a too.
                BigInteger bi = new BigInteger(1, digest.digest());
                // getDigestLength() is 16 for MD5 and 20 for SHA-1, so the built pattern is %032x
                // or %040x, and %x always yields lowercase digits.
                return String.format("%0" + (digest.getDigestLength() * 2) + "x", bi);
            } catch (NoSuchAlgorithmException e) {
                // The stack trace is only printed and null is returned, so callers of md5 and sha1
                // must check for null instead of catching an exception.
                e.printStackTrace();
                return null;
            }
        }

        public void generateAesKey() throws NoSuchAlgorithmException {
            KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);
            keyGen.init(128);
            keyGen.generateKey();
        }

        // The input is ignored; null is passed for both content and key.
        public String encrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            return encrypt(null, null);
        }

        // The cipher is initialised with a null key and the content is returned unchanged.
        public String encrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, (Key) null);
            return content;
        }

        public String decrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            return decrypt(content, secretKey);
        }

        public String decrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, (Key) null);
            byte[] result = cipher.doFinal(null);
            return new String(result);
        }

        /**
         * Wraps the raw bytes as an AES key without checking their length; an AES cipher accepts
         * only 16, 24 or 32 bytes when initialised with it, and SecretKeySpec rejects a null or
         * empty array with IllegalArgumentException.
         */
        public Key toKey(byte[] rawKey) {
            return new SecretKeySpec(rawKey, algorithm);
        }

        public void demo(String[] args) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            String content = "123456";
            String key = encrypt(content);
            System.out.println(key);
            System.out.println(decrypt(key));
        }

        /**
         * Both slots are read before either is written, so an out-of-range index throws
         * ArrayIndexOutOfBoundsException with the array unchanged, and equal indices leave it as
         * it was. The result is always true.
         */
        public <T> boolean swap(T[] arr, int point1, int point2) {
            T temp = arr[point1];
            arr[point1] = arr[point2];
            arr[point2] = temp;
            return true;
        }

        /**
         * Strictly less: equal values give false, and a null b1 throws NullPointerException.
         */
        public <T extends Comparable<T>> boolean isLess(T b1, T b2) {
            return b1.compareTo(b2) < 0;
        }

        /**
         * Prints through Arrays.toString, e.g. [1, 2, 3] for an Integer array, or null for a null
         * array; an int[] cannot be passed because it is not an Object[].
         */
        public void printArray(Object[] arr) {
            System.out.println(Arrays.toString(arr));
        }

        /**
         * Reverses arr in place between b and e, both inclusive. For example, b=1 and e=4 swaps 1
         * with 4, then 2 with 3. An odd-length range ends with b == e, a self swap, and b > e does
         * nothing.
         */
        public <T extends Comparable<T>> void reverseRange(T[] arr, int b, int e) {
            // Since b only grows and e only shrinks, only the starting indices can be out of
            // range, so a bad range throws at the first swap before anything moves.
            for (; b <= e; b++, e--) {
                swap(arr, b, e);
            }
        }

        // Sorts a fixed local array in descending order; the result is not kept.
        public void sortDescending() {
            int[] arr2 = { 11, 22, 66, 44, 33, 55, 88, 99, 77 };
            for (int i = 0; i < arr2.length - 1; i++) {
                for (int j = 1; j < arr2.length - i; j++) {
                    if (arr2[j - 1] < arr2[j]) {
                        int temp = arr2[j - 1];
                        arr2[j - 1] = arr2[j];
                        arr2[j] = temp;
                    }
                }
            }
        }

        /**
         * Sorts arr in place and returns the same array. Each outer pass i carries the largest
         * (ascending) or smallest (descending) remaining value to index length-1-i, which is why
         * the inner bound shrinks. For {3, 1, 2} ascending, pass 0 swaps 3 with 1 and then 3 with
         * 2, giving {1, 2, 3}, and pass 1 finds nothing to swap. Equal values are never swapped,
         * so their order holds, and an empty or one-element array skips the loops.
         */
        public int[] bubbleSort(int[] arr, boolean isAsc) {
            for (int i = 0; i < arr.length - 1; i++) {
                // j starts at 1 so each compare looks back at j-1, and stopping before length-i
                // skips the tail already in its final place.
                for (int j = 1; j < arr.length - i; j++) {
                    if (isAsc && arr[j - 1] > arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    } else if (!isAsc && arr[j - 1] < arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    }
                }
            }
            return arr;
        }
    }

    /**
     * Same members and behaviour as AesDigestHelper, and likewise an inner class needing an
     * AdLoader instance; as a separate copy, it does not see changes made to another helper.
     */
    final class AesKeyHelper {

        public final String algorithm;
        public final String transformation;
        public final String secretKey;

        public AesKeyHelper() {
            algorithm = "AES";
            transformation = "AES/ECB/PKCS5Padding";
            secretKey = "YOUR_AES_KEY";
        }

        public String md5(String input) {
            return digest(input, "MD5");
        }

        public String sha1(String input) {
            return digest(input, "SHA");
        }

        /**
         * As in AesDigestHelper, the hex output keeps leading zeros, and a missing algorithm
         * yields null.
         */
        private String digest(String input, String algorithm) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                // Same default-charset encoding as AesDigestHelper, so all four helpers give equal
                // hashes for equal input on the same platform.
                digest.update(input.getBytes());
                BigInteger bi = new BigInteger(1, digest.digest());
                return String.format("%0" + (digest.getDigestLength() * 2) + "x", bi);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }

        public void generateAesKey() throws NoSuchAlgorithmException {
            KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);
            keyGen.init(128);
            keyGen.generateKey();
        }

        // The input is ignored; null is passed for both content and key.
        public String encrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            return encrypt(null, null);
        }

        // The cipher is initialised with a null key and the content is returned unchanged.
        public String encrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, (Key) null);
            return content;
        }

        public String decrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            return decrypt(content, secretKey);
        }

        public String decrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, (Key) null);
            byte[] result = cipher.doFinal(null);
            return new String(result);
        }

        /**
         * Same unchecked wrap as AesDigestHelper.toKey: a 16-byte array gives a 128-bit key, the
         * size generateAesKey asks KeyGenerator for.
         */
        public Key toKey(byte[] rawKey) {
            return new SecretKeySpec(rawKey, algorithm);
        }

        public void demo(String[] args) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            String content = "123456";
            String key = encrypt(content);
            System.out.println(key);
            System.out.println(decrypt(key));
        }

        /**
         * Same bounds behaviour as AesDigestHelper.swap: the array is untouched when either index
         * is out of range.
         */
        public <T> boolean swap(T[] arr, int point1, int point2) {
            T temp = arr[point1];
            arr[point1] = arr[point2];
            arr[point2] = temp;
            return true;
        }

        /**
         * For Integers, isLess(2, 3) is true and isLess(3, 3) is false.
         */
        public <T extends Comparable<T>> boolean isLess(T b1, T b2) {
            return b1.compareTo(b2) < 0;
        }

        public void printArray(Object[] arr) {
            System.out.println(Arrays.toString(arr));
        }

        /**
         * Same inclusive reversal as AesDigestHelper.reverseRange: for {x, y, z} with b=0 and e=2
         * it swaps x with z, then swaps y with itself, giving {z, y, x}.
         */
        public <T extends Comparable<T>> void reverseRange(T[] arr, int b, int e) {
            for (; b <= e; b++, e--) {
                swap(arr, b, e);
            }
        }

        // Sorts a fixed local array in descending order; the result is not kept.
        public void sortDescending() {
            int[] arr2 = { 11, 22, 66, 44, 33, 55, 88, 99, 77 };
            for (int i = 0; i < arr2.length - 1; i++) {
                for (int j = 1; j < arr2.length - i; j++) {
                    if (arr2[j - 1] < arr2[j]) {
                        int temp = arr2[j - 1];
                        arr2[j - 1] = arr2[j];
                        arr2[j] = temp;
                    }
                }
            }
        }

        /**
         * Descending example: {1, 3, 2} becomes {3, 1, 2} after the first compare and {3, 2, 1}
         * after the second, and the remaining pass makes no swaps. A null arr throws
         * NullPointerException at arr.length.
         */
        public int[] bubbleSort(int[] arr, boolean isAsc) {
            for (int i = 0; i < arr.length - 1; i++) {
                for (int j = 1; j < arr.length - i; j++) {
                    if (isAsc && arr[j - 1] > arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    } else if (!isAsc && arr[j - 1] < arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    }
                }
            }
            return arr;
        }
    }

    /**
     * A third copy of the same helper members; each copy is its own inner class, so all four must
     * be edited together to stay alike.
     */
    final class AesCipherHelper {

        public final String algorithm;
        public final String transformation;
        public final String secretKey;

        public AesCipherHelper() {
            algorithm = "AES";
            transformation = "AES/ECB/PKCS5Padding";
            secretKey = "YOUR_AES_KEY";
        }

        public String md5(String input) {
            return digest(input, "MD5");
        }

        public String sha1(String input) {
            return digest(input, "SHA");
        }

        /**
         * As in AesDigestHelper, the hex output keeps leading zeros, and a missing algorithm
         * yields null.
         */
        private String digest(String input, String algorithm) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(input.getBytes());
                BigInteger bi = new BigInteger(1, digest.digest());
                // For MD5 the pattern is %032x, so a digest whose top byte is 0x00 still prints
                // all 32 digits rather than at most 30.
                return String.format("%0" + (digest.getDigestLength() * 2) + "x", bi);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }

        public void generateAesKey() throws NoSuchAlgorithmException {
            KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);
            keyGen.init(128);
            keyGen.generateKey();
        }

        // The input is ignored; null is passed for both content and key.
        public String encrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            return encrypt(null, null);
        }

        // The cipher is initialised with a null key and the content is returned unchanged.
        public String encrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, (Key) null);
            return content;
        }

        public String decrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            return decrypt(content, secretKey);
        }

        public String decrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, (Key) null);
            byte[] result = cipher.doFinal(null);
            return new String(result);
        }

        /**
         * A null rawKey fails here with IllegalArgumentException rather than later, when a cipher
         * is initialised.
         */
        public Key toKey(byte[] rawKey) {
            return new SecretKeySpec(rawKey, algorithm);
        }

        public void demo(String[] args) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            String content = "123456";
            String key = encrypt(content);
            System.out.println(key);
            System.out.println(decrypt(key));
        }

        /**
         * swap(arr, 0, arr.length - 1) exchanges the first and last elements; on an empty array
         * both indices are invalid and it throws.
         */
        public <T> boolean swap(T[] arr, int point1, int point2) {
            T temp = arr[point1];
            arr[point1] = arr[point2];
            arr[point2] = temp;
            return true;
        }

        public <T extends Comparable<T>> boolean isLess(T b1, T b2) {
            return b1.compareTo(b2) < 0;
        }

        public void printArray(Object[] arr) {
            System.out.println(Arrays.toString(arr));
        }

        public <T extends Comparable<T>> void reverseRange(T[] arr, int b, int e) {
            for (; b <= e; b++, e--) {
                swap(arr, b, e);
            }
        }

        // Sorts a fixed local array in descending order; the result is not kept.
        public void sortDescending() {
            int[] arr2 = { 11, 22, 66, 44, 33, 55, 88, 99, 77 };
            for (int i = 0; i < arr2.length - 1; i++) {
                for (int j = 1; j < arr2.length - i; j++) {
                    if (arr2[j - 1] < arr2[j]) {
                        int temp = arr2[j - 1];
                        arr2[j - 1] = arr2[j];
                        arr2[j] = temp;
                    }
                }
            }
        }

        /**
         * Always n(n-1)/2 comparisons with no early exit: for 9 elements the passes compare 8, 7,
         * down to 1 pairs, 36 in all, even when the input is already sorted.
         */
        public int[] bubbleSort(int[] arr, boolean isAsc) {
            for (int i = 0; i < arr.length - 1; i++) {
                for (int j = 1; j < arr.length - i; j++) {
                    if (isAsc && arr[j - 1] > arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    } else if (!isAsc && arr[j - 1] < arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    }
                }
            }
            return arr;
        }
    }

    /**
     * Fourth copy with identical members; like the others it keeps no mutable state, since its
     * three fields are final and set once in the constructor.
     */
    final class AesCryptoHelper {

        public final String algorithm;
        public final String transformation;
        public final String secretKey;

        public AesCryptoHelper() {
            algorithm = "AES";
            transformation = "AES/ECB/PKCS5Padding";
            secretKey = "YOUR_AES_KEY";
        }

        /**
         * The output is lowercase, so a comparison with uppercase hex needs equalsIgnoreCase.
         */
        public String md5(String input) {
            return digest(input, "MD5");
        }

        public String sha1(String input) {
            return digest(input, "SHA");
        }

        /**
         * As in AesDigestHelper, the hex output keeps leading zeros, and a missing algorithm
         * yields null.
         */
        private String digest(String input, String algorithm) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(input.getBytes());
                BigInteger bi = new BigInteger(1, digest.digest());
                return String.format("%0" + (digest.getDigestLength() * 2) + "x", bi);
            } catch (NoSuchAlgorithmException e) {
                // As in every copy, the failure is only printed, and the caller sees null.
                e.printStackTrace();
                return null;
            }
        }

        public void generateAesKey() throws NoSuchAlgorithmException {
            KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);
            keyGen.init(128);
            keyGen.generateKey();
        }

        // The input is ignored; null is passed for both content and key.
        public String encrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            return encrypt(null, null);
        }

        // The cipher is initialised with a null key and the content is returned unchanged.
        public String encrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, (Key) null);
            return content;
        }

        public String decrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            return decrypt(content, secretKey);
        }

        public String decrypt(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, (Key) null);
            byte[] result = cipher.doFinal(null);
            return new String(result);
        }

        public Key toKey(byte[] rawKey) {
            return new SecretKeySpec(rawKey, algorithm);
        }

        public void demo(String[] args) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            String content = "123456";
            String key = encrypt(content);
            System.out.println(key);
            System.out.println(decrypt(key));
        }

        /**
         * Generic over T, so it works on any reference array such as String[] or Integer[], but
         * not on int[].
         */
        public <T> boolean swap(T[] arr, int point1, int point2) {
            T temp = arr[point1];
            arr[point1] = arr[point2];
            arr[point2] = temp;
            return true;
        }

        /**
         * The bound T extends Comparable<T> lets Strings compare lexically, so isLess("apple",
         * "banana") is true.
         */
        public <T extends Comparable<T>> boolean isLess(T b1, T b2) {
            return b1.compareTo(b2) < 0;
        }

        public void printArray(Object[] arr) {
            System.out.println(Arrays.toString(arr));
        }

        /**
         * Reversing a whole array takes b=0 and e=arr.length-1; for 5 elements that means swaps
         * (0,4), (1,3) and a self swap at 2.
         */
        public <T extends Comparable<T>> void reverseRange(T[] arr, int b, int e) {
            for (; b <= e; b++, e--) {
                swap(arr, b, e);
            }
        }

        // Sorts a fixed local array in descending order; the result is not kept.
        public void sortDescending() {
            int[] arr2 = { 11, 22, 66, 44, 33, 55, 88, 99, 77 };
            for (int i = 0; i < arr2.length - 1; i++) {
                for (int j = 1; j < arr2.length - i; j++) {
                    if (arr2[j - 1] < arr2[j]) {
                        int temp = arr2[j - 1];
                        arr2[j - 1] = arr2[j];
                        arr2[j] = temp;
                    }
                }
            }
        }

        /**
         * isAsc is tested at every compare, so each branch applies only its own ordering, with the
         * same pass structure as the copies above.
         */
        public int[] bubbleSort(int[] arr, boolean isAsc) {
            for (int i = 0; i < arr.length - 1; i++) {
                for (int j = 1; j < arr.length - i; j++) {
                    if (isAsc && arr[j - 1] > arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    } else if (!isAsc && arr[j - 1] < arr[j]) {
                        int temp = arr[j - 1];
                        arr[j - 1] = arr[j];
                        arr[j] = temp;
                    }
                }
            }
            // The returned reference is arr itself, so the caller's array is already sorted
            // whether or not the result is used.
            return arr;
        }
    }
}
