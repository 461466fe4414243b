/*
 * Scrambles bytes with XOR in two forms: a static single-key string transform, and an instance
 * encrypt/decrypt pair that chains each byte to the one before it.
 */
package com.dorratec.ppt.util.encryption;

public class XORUtils {
    /**
     * 异或加密解密(对称性)
     *
     * @param str       原始字符串或密码字符串
     * @param key       异或使用的值
     * @return 加密或者解密后的字符串
     */
    public static String encrypt(String str, int key) {
        // 需要将原始字符串转换为 byte 数组
        byte[] bytes = str.getBytes();

        int len = bytes.length;
        // 采用异或对 byte 字节进行加密
        for (int i = 0; i < len; i++) {
            // The compound assignment narrows back to a byte, so only the low eight bits of key
            // matter; applying the same key twice restores the bytes.
            bytes[i] ^= key;
        }

        return new String(bytes);
    }

    //加密
    public byte[] encrypt(byte[] buff) {
        byte flag = 0x12;
        int len = buff.length;
        for (int i = 0; i < len; i++) {
            buff[i] = (byte) (buff[i] ^ flag);
            // Each output byte seeds the next, e.g. {0x01,0x02} becomes {0x13,0x11}; the array is
            // changed in place and returned.
            flag = buff[i];
        }
        return buff;
    }

    //解密
    public byte[] decrypt(byte[] buff) {
        // Runs from the end so buff[j-1] is still ciphertext when used; {0x13,0x11} gives back
        // {0x01,0x02}.
        for (int j = buff.length - 1; j > 0; j--) {
            buff[j] = (byte) (buff[j] ^ buff[j - 1]);
        }
        buff[0] = (byte) (buff[0] ^ '\u0012');
        return buff;
    }
}
