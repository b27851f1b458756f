/*
 * Encrypts a byte array with an RSA public key using PKCS#1 v1.5 padding, splitting the input into
 * chunks that each fit one RSA block and concatenating the encrypted blocks.
 */
package com.fentavex.business.util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    public static byte[] encryptByPublicKey(byte[] param, String publicKeyStr) throws Exception {
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, as X509EncodedKeySpec
        // expects.
        byte[] publicKey = CryptoUtils.decode(publicKeyStr);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        byte[] resultBytes;
        byte[] temp;
        int inputLen = param.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        int blockIndex = 0;
        //todo 想办法拿到秘钥长度，不然怎么验证正确性（当前默认为1024）
        int MAX_LENGTH = 117;
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_LENGTH) {
                temp = cipher.doFinal(param, offSet, MAX_LENGTH);
            } else {
                temp = cipher.doFinal(param, offSet, inputLen - offSet);
            }
            out.write(temp, 0, temp.length);
            blockIndex++;
            offSet = blockIndex * MAX_LENGTH;
        }
        //得到最终的byte流
        resultBytes = out.toByteArray();
        out.close();
        return resultBytes;
    }
}
