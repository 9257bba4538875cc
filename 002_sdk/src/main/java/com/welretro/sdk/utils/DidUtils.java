/*
 * Turns DID documents, verifiable credentials and presentations into JSON strings with fastjson,
 * each starting with its own fixed @context constant. Nested objects are placed into a JSONObject
 * as they are and serialised in one pass. updateAuthentication gives each verification entry a key
 * fragment based on its position in the list, and a DID document should be built after that step
 * so the ids carry the fragment.
 */
package com.welretro.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welretro.sdk.constant.DidConstant;
import com.welretro.sdk.protocol.Authentication;
import com.welretro.sdk.protocol.DidDocument;
import com.welretro.sdk.protocol.VerifiableCredential;
import com.welretro.sdk.protocol.VerifiablePresentation;

import java.util.List;

public class DidUtils {


    /**
     * 生成DID Document 数据
     *
     * @return
     */
    public static String generateDidDocument(DidDocument didDocument) {
        JSONObject data = new JSONObject();
        data.put("@context", DidConstant.didDocumentContent);
        data.put("id", didDocument.getId());
        data.put("authentication", didDocument.getAuthentication());
        data.put("service", didDocument.getService());
        // fastjson leaves out null values by default, so an unset field produces no key at all
        // rather than a null entry.
        return JSON.toJSONString(data);
    }


    public static String generateCredential(VerifiableCredential credential) {
        JSONObject data = new JSONObject();
        // Keys follow the VC layout: context, id, type, issuer, both dates, subject and proof.
        data.put("@context", DidConstant.CredentialContent);
        data.put("id", credential.getId());
        data.put("type", credential.getType());
        data.put("issuer", credential.getIssuer());
        data.put("issuanceDate", credential.getIssuanceDate());
        data.put("expirationDate", credential.getExpirationDate());
        data.put("credentialSubject", credential.getCredentialSubject());
        data.put("proof", credential.getProof());
        return JSON.toJSONString(data);
    }

    public static String generatePresentation(VerifiablePresentation presentation) {
        JSONObject data = new JSONObject();
        // A presentation has no id key; only context, type, the embedded credential and the proof
        // are written.
        data.put("@context", DidConstant.PresentationContent);
        data.put("type", presentation.getType());
        data.put("verifiableCredential", presentation.getVerifiableCredential());
        data.put("proof", presentation.getProof());
        return JSON.toJSONString(data);
    }

    /**
     * Replaces every entry in place with a new Authentication whose id gets "#keys-" plus its
     * index, and returns the same list. For ids "did:x" and "did:x" the result is "did:x#keys-0"
     * and "did:x#keys-1". A second call would append again, giving "did:x#keys-0#keys-0". An empty
     * list is returned unchanged.
     */
    public static List<Authentication> updateAuthentication(List<Authentication> authentications) {
        for (int i = 0; i < authentications.size(); i++) {
            Authentication data = new Authentication();
            data.setId(authentications.get(i).getId() + "#keys-" + i);
            data.setPublicKey(authentications.get(i).getPublicKey());
            data.setType(authentications.get(i).getType());
            // The original entry objects are not modified; each is replaced by a copy, so other
            // references to them keep the old id.
            authentications.set(i, data);
        }

        return authentications;
    }


}
