/*
 * Exercises the DID SDK: DID generation, DID documents, credential and presentation JSON, SM2
 * signing, and the chain calls. A local chain server listens on the resolving address's port for
 * the whole class.
 */
package com.welretro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.hutool.crypto.asymmetric.SM2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welretro.sdk.build.CredentialBuilder;
import com.welretro.sdk.build.Director;
import com.welretro.sdk.build.PresentationBuildder;
import com.welretro.sdk.build.ServiceBuilder;
import com.welretro.sdk.constant.DidConstant;
import com.welretro.sdk.enums.CredentialEnums;
import com.welretro.sdk.enums.ServiceEnum;
import com.welretro.sdk.protocol.Authentication;
import com.welretro.sdk.protocol.DidDocument;
import com.welretro.sdk.protocol.SecretKey;
import com.welretro.sdk.protocol.Service;
import com.welretro.sdk.protocol.VerifiableCredential;
import com.welretro.sdk.protocol.VerifiablePresentation;
import com.welretro.sdk.server.ChainServer;
import com.welretro.sdk.server.CredentialServer;
import com.welretro.sdk.server.DidServer;
import com.welretro.sdk.server.PresentationServer;
import com.welretro.sdk.server.Sm2EncryptionStategyImpl;
import com.welretro.sdk.utils.DidUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ChainStubServer;

public class SdkTest {

    private static ChainStubServer chain;

    private final ChainService chainService = new ChainServer();

    @BeforeClass
    public static void startChain() throws Exception {
        String addr = DidConstant.resolvingAddr;
        // The port is the text after the last colon, for example 8080 from host:8080, so
        // ChainServer's calls to resolvingAddr reach this server.
        chain = new ChainStubServer(Integer.parseInt(addr.substring(addr.lastIndexOf(':') + 1))).start();
    }

    @AfterClass
    public static void stopChain() throws Exception {
        chain.close();
    }

    @Test
    public void generateDidGivesBase58Identifier() {
        assertTrue(new DidServer().generateDid().matches("did:acftuid:[1-9A-HJ-NP-Za-km-z]{20,28}"));
    }

    @Test
    public void didDocumentCarriesConfiguredContextKeysAndService() {
        String did = new DidServer().generateDid();
        List<Authentication> authentications = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Authentication authentication = new Authentication();
            authentication.setId(did);
            authentications.add(authentication);
        }
        // updateAuthentication numbers the ids by list index, so the second entry becomes
        // did#keys-1.
        DidUtils.updateAuthentication(authentications);
        // The document carries the configured service endpoint, not the one passed here. The
        // service type is looked up from code "0".
        DidDocument document = new ServiceBuilder().buildId(did).buildAuthentication(authentications)
                .buildService(new Service(did + "#keys-0", ServiceEnum.getValueByKey("0"), "ignored")).build();
        JSONObject json = JSON.parseObject(new DidServer().generateDidDocument(document));
        assertEquals("https://www.w3.org/ns/did/v1", json.getString("@context"));
        assertEquals(did + "#keys-1", json.getJSONArray("authentication").getJSONObject(1).getString("id"));
        assertEquals("https://did.example/service", json.getJSONObject("service").getString("serviceEndpoint"));
        assertEquals("DIDResolveService", json.getJSONObject("service").getString("type"));

        // Director.buildNotService builds from the id alone and leaves service null.
        DidDocument bare = new Director(new ServiceBuilder().buildId(did)).buildNotService();
        assertEquals(did, bare.getId());
        assertNull(bare.getService());
    }

    @Test
    public void credentialAndPresentationJsonCarryContextAndType() {
        // The second type entry comes from VC_UNION_TYPE, and the @context list must equal
        // DidConstant.CredentialContent.
        VerifiableCredential vc = new CredentialBuilder().buildId().buildIssuer("did:acftuid:x")
                .buildType(CredentialEnums.VC_UNION_TYPE.getCode()).build();
        JSONObject json = JSON.parseObject(new CredentialServer().generateCredential(vc));
        assertEquals(DidConstant.CredentialContent, json.getJSONArray("@context").toJavaList(String.class));
        assertEquals("UnionCredential", json.getJSONArray("type").getString(1));
        assertEquals(vc.getId(), json.getString("id"));

        VerifiablePresentation vp = new PresentationBuildder().buildType(CredentialEnums.VP_TYPE.getCode())
                .buildVerifiableCredential(vc).build();
        // The presentation embeds the credential as an object, so its id can be read back.
        JSONObject vpJson = JSON.parseObject(new PresentationServer().generatePresentation(vp));
        assertEquals("https://www.w3.org/2018/credentials/v1", vpJson.getJSONArray("@context").getString(0));
        assertEquals(vc.getId(), vpJson.getJSONObject("verifiableCredential").getString("id"));
    }

    @Test
    public void sm2VerifiesOnlyTheSignedJson() {
        SM2 sm2 = new SM2();
        EncryptionStrategy strategy = new Sm2EncryptionStategyImpl();
        SecretKey key = new SecretKey();
        key.setPrivateKey(sm2.getPrivateKeyBase64());
        key.setJsonString("{\"name\":\"示例单位\"}");
        // The signature is made over jsonString with the private key alone; the public key is set
        // only for verifying.
        key.setSignValue(strategy.applyForEncryption(key));
        key.setPublicKey(sm2.getPublicKeyBase64());
        assertTrue(strategy.applyForDecrypt(key));
        // Changing the signed text after signing makes verification return false.
        key.setJsonString("{\"name\":\"示例单位2\"}");
        assertFalse(strategy.applyForDecrypt(key));
    }

    @Test
    public void chainStoresAndResolvesDid() {
        String did = new DidServer().generateDid();
        JSONObject data = new JSONObject();
        data.put("did", did);
        data.put("document", "doc");
        // didChain returns the stored data unchanged. Resolving an unknown DID later returns an
        // empty string, not null.
        assertEquals(data, JSON.parseObject(chainService.didChain(data)));
        JSONObject resolving = new JSONObject();
        resolving.put("did", did);
        assertEquals("doc", JSON.parseObject(chainService.resolvingDid(resolving)).getString("document"));
        resolving.put("did", "did:acftuid:unknown");
        assertEquals("", chainService.resolvingDid(resolving));
    }

    @Test
    public void credentialAndPresentationAreValidOnlyOnceChained() {
        VerifiableCredential vc = new CredentialBuilder().buildId().build();
        VerifiablePresentation vp = new PresentationBuildder().buildVerifiableCredential(vc).build();
        // Until vcChain stores the credential JSON under its id, neither the credential nor the
        // presentation holding it validates.
        assertFalse(new CredentialServer().validationCredential(vc));
        assertFalse(new PresentationServer().validationPresentation(vp));
        JSONObject data = new JSONObject();
        data.put("id", vc.getId());
        data.put("vc", new CredentialServer().generateCredential(vc));
        chainService.vcChain(data);
        assertTrue(new CredentialServer().validationCredential(vc));
        assertTrue(new PresentationServer().validationPresentation(vp));
    }

    @Test
    public void demoWalksTheWholeFlow() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // System.out is swapped to capture the demo's output, and the finally block restores it
        // even if main throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            DidServer.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        // Checks that the demo printed the DID, the configured endpoint, a successful VC chain
        // step and signature check, and the VP data.
        assertTrue(printed.contains("DID唯一标识：did:acftuid:"));
        assertTrue(printed.contains("\"serviceEndpoint\":\"https://did.example/service\""));
        assertTrue(printed.contains("响应数据VC  上链----------------true"));
        assertTrue(printed.contains("VC凭证验签：true"));
        assertTrue(printed.contains("VP凭证数据：{"));
    }
}
