/*
 * Creates DID strings by hashing a Snowflake id with SHA-256 and then RIPEMD-160, and serialises
 * DID documents through DidUtils. main walks the whole flow in order: make a DID and an SM2 key
 * pair, build and print a DID document, resolve the DID remotely, sign a credential subject, build
 * a VC, upload and verify it remotely, verify the signature locally, then wrap the VC in a VP.
 */
package com.welretro.sdk.server;

import cn.hutool.core.codec.Base58;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welretro.sdk.ChainService;
import com.welretro.sdk.DidService;
import com.welretro.sdk.EncryptionStrategy;
import com.welretro.sdk.PresentationService;
import com.welretro.sdk.build.CredentialBuilder;
import com.welretro.sdk.build.PresentationBuildder;
import com.welretro.sdk.build.ServiceBuilder;
import com.welretro.sdk.enums.CredentialEnums;
import com.welretro.sdk.enums.ServiceEnum;
import com.welretro.sdk.protocol.Authentication;
import com.welretro.sdk.protocol.CredentialSubject;
import com.welretro.sdk.protocol.DidDocument;
import com.welretro.sdk.protocol.Proof;
import com.welretro.sdk.protocol.SecretKey;
import com.welretro.sdk.protocol.Service;
import com.welretro.sdk.protocol.VerifiableCredential;
import com.welretro.sdk.protocol.VerifiablePresentation;
import com.welretro.sdk.utils.DidUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class DidServer implements DidService {

    /**
     * 生成DID标识
     *
     * @return
     */
    @Override
    public String generateDid() {
        // RIPEMD-160 is requested from the "BC" provider below, so BouncyCastle must be registered
        // first; a repeat call leaves the existing registration in place.
        Security.addProvider(new BouncyCastleProvider());
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // ip 获取
            Long workerId = NetUtil.ipv4ToLong(NetUtil.getLocalhostStr()) >> 16 & 0x1fL;
            Long dataCenterId = 1L;
            Snowflake snowflake = IdUtil.getSnowflake(workerId, dataCenterId);
            // The next Snowflake id, as decimal text, is hashed with SHA-256 to 32 bytes.
            byte s[] = sha.digest(snowflake.nextIdStr().getBytes("UTF-8"));
            //对sha加密算法的结果进行ripemd160加密
            MessageDigest rmd = MessageDigest.getInstance("RipeMD160", "BC");
            // RIPEMD-160 reduces the 32-byte digest to 20 bytes, which Base58 then turns into the
            // DID's method-specific part.
            byte[] rmdHash = rmd.digest(s);
            String base58 = Base58.encode(rmdHash);
            StringBuilder did = new StringBuilder();
            did.append("did:acftuid:");
            did.append(base58);
            return did.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        // On any of the three checked exceptions the stack trace is printed and null is returned,
        // so callers receive a null DID rather than an exception.
        return null;
    }

    /**
     * 生成Did Document
     *
     * @param didDocument
     * @return
     */
    @Override
    public String generateDidDocument(DidDocument didDocument) {
        return DidUtils.generateDidDocument(didDocument);
    }


    /**
     * Demonstration of the full DID, VC and VP flow, printing each intermediate result.
     */
    public static void main(String[] args) {
        //初始化 DID生成

        DidServer didService = new DidServer();
        String did = didService.generateDid();
        System.out.println("DID唯一标识：" + did);
        // A new key pair is generated on every run, so signatures from earlier runs cannot be
        // verified with these keys.
        SM2 sm2 = new SM2();
        //构建DID 文档构造器
        // 构建多主体验证申请
        Authentication authentication = new Authentication();
        authentication.setId(did);
        authentication.setPublicKey(sm2.getPublicKeyBase64());
        authentication.setType("SM2");

        // Second entry carries the same DID and the same public key as the first, differing only
        // after updateAuthentication assigns it index 1.
        Authentication authentication2 = new Authentication();
        authentication2.setId(did);
        authentication2.setPublicKey(sm2.getPublicKeyBase64());
        authentication2.setType("SM2");

        List<Authentication> authentications = new ArrayList<>();
        authentications.add(authentication);
        authentications.add(authentication2);
        // Must run before the builder: it replaces the entries so their ids become did#keys-0 and
        // did#keys-1, and the service below takes did#keys-0 from the first entry.
        DidUtils.updateAuthentication(authentications);
        DidDocument document = new ServiceBuilder()
                .buildId(did)
                .buildAuthentication(authentications)
                .buildService(new Service(authentications.get(0).getId(), ServiceEnum.getValueByKey("0"), ""))
                .build();
        //生成DID Document 数据
        String documentData = didService.generateDidDocument(document);
        System.out.println("DID Document:" + documentData);
        ChainService chainService = new ChainServer();
        JSONObject resolving = new JSONObject();
        resolving.put("did",did);
        // DID  解析
         String resolvedDid =  chainService.resolvingDid(resolving);
        System.out.println("响应数据DID 上链----------------"+resolvedDid);

        /**
         * 申请可验证证书
         */

        //请求信息实例化

        CredentialSubject credentialSubject = new CredentialSubject();
        HashMap<String, Object> data = new HashMap<>();
        data.put("name", "示例单位");
        data.put("code", "5101111");
        credentialSubject.setContent(data);
        credentialSubject.setRemark("备注");
        credentialSubject.setId(did);
        credentialSubject.setType("0");
        //构建证书本身

        //ACFT加密接口实现体对象
        EncryptionStrategy encryptionStrategy = new Sm2EncryptionStategyImpl();
        // ACFT 秘钥对象实例化(申请者的信息)
        SecretKey secretKey = new SecretKey();
        // Only the private key is set at signing time; the public key is added later, before local
        // verification.
        secretKey.setPrivateKey(sm2.getPrivateKeyBase64());
        // The signed content is the JSON text of the credential subject, so verification must use
        // the same string.
        secretKey.setJsonString(JSON.toJSONString(credentialSubject));
        // ACFT 签名信息实例化（申请者的信息）
        Proof proof = new Proof();
        proof.setCreated(DateUtil.formatDate(new Date()));
        proof.setCreator(did);
        // The signature is computed once here and reused both in the VC proof and later in the VP
        // proof.
        proof.setSignatureValue(encryptionStrategy.applyForEncryption(secretKey));
        proof.setType("SM2");

        VerifiableCredential verifiableCredential = new CredentialBuilder()
                .buildId()
                .buildCredentialSubject(credentialSubject)
                .buildIssuer(did)
                .buildIssuanceDate("2022-08-17")
                .buildExpirationDate("2022-08-27")
                .buildType(CredentialEnums.VC_UNION_TYPE.getCode())
                .buildProof(proof)
                .build();
        //证书生成
        CredentialServer server = new CredentialServer();
        String vcData = server.generateCredential(verifiableCredential);
        System.out.println("VC凭证数据：" + vcData);
        // 生成vc的 上链数据
        JSONObject vcjsonObject = new JSONObject();
        // The upload payload pairs the credential id with the full VC JSON text; verification
        // below sends only the id.
        vcjsonObject.put("id",verifiableCredential.getId());
        vcjsonObject.put("vc",vcData);
        // 响应VC 数据
       String vcjsonObjectData =   chainService.vcChain(vcjsonObject);
        System.out.println("响应数据VC  上链----------------"+vcjsonObjectData);
        //  vc 验证
        JSONObject verify  = new JSONObject();
        verify.put("id",verifiableCredential.getId());
       boolean verified =     chainService.verifyVc(verify);
        System.out.println("响应数据VC  上链----------------"+verified);

        /**
         * 申请公钥信息生成凭证信息
         */

        secretKey.setPublicKey(sm2.getPublicKeyBase64());
        // With the public key and the stored signature added, applyForDecrypt checks the same JSON
        // string against the same key pair, so it is expected to print true.
        secretKey.setSignValue(proof.getSignatureValue());
        // VC 证书验签
        System.out.println("VC凭证验签：" + encryptionStrategy.applyForDecrypt(secretKey));

        // The VP carries the VC together with the same Proof object that signed the credential
        // subject.
        VerifiablePresentation verifiablePresentation = new PresentationBuildder()
                .buildType(CredentialEnums.VP_TYPE.getCode())
                .buildVerifiableCredential(verifiableCredential)
                .buildProof(proof)
                .build();

        PresentationService presentationService = new PresentationServer();
        String presentation = presentationService.generatePresentation(verifiablePresentation);
        System.out.println("VP凭证数据：" + presentation);


    }

}
