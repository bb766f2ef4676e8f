package io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_requirement;

import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base.ICCMBase;

/**
 * Stand-in for the client library's CCMRequirement object (see README).
 */
public interface ICCMRequirement extends ICCMBase {
}
