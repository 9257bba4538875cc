package com.dordevik.digitalcard.ui.main.authorization;

import androidx.fragment.app.Fragment;

/**
 * Step 0 of the authorization; the flow starts at step 1, so it is never shown.
 */
public class VerifyCodeFragment extends Fragment {
}
