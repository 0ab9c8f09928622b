/*
 * Holds IM server connection settings that Gson fills from JSON, with each SerializedName giving
 * the JSON key of its field. The nested enums carry integer codes, and each enum's from function
 * maps a code back to its constant by a linear search over values().
 */
package com.netease.yunxin.kit.roomkit.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NEIMServerConfig {

    @SerializedName("version")
    var version = 0

    @SerializedName("lbs")
    var lbs: String? = null

    @SerializedName("link")
    var link: String? = null

    /**
     * This field and linkBackup have no SerializedName, so Gson matches them by their Kotlin
     * names, lbsBackup and linkBackup.
     */
    var lbsBackup: List<String>? = null

    var linkBackup: List<String>? = null

    @SerializedName("bd_server")
    var bdServer: String? = null

    @SerializedName("nt_server")
    var ntServer: String? = null

    @SerializedName("dedicated_cluste_flag")
    var dedicatedClusteFlag = 0

    @SerializedName("link_ipv6")
    var linkIpv6: String? = null

    @SerializedName("nos_accelerate")
    var nosAccelerate: String? = null

    @SerializedName("nos_accelerate_host")
    var nosAccelerateHost: String? = null

    @SerializedName("nos_accelerate_host_list")
    var nosAccelerateHostList: List<String>? = null

    @SerializedName("nos_uploader_host")
    var nosUploaderHost: String? = null

    @SerializedName("nos_downloader")
    var nosDownloader: String? = null

    @SerializedName("nos_uploader")
    var nosUploader: String? = null

    @SerializedName("nos_lbs")
    var nosLbs: String? = null

    /**
     * The default of true stays when the JSON omits this key, because Gson builds the object
     * through its no-argument constructor.
     */
    @SerializedName("nos_cdn_enable")
    var nosCdnEnable = true

    @SerializedName("https_enabled")
    var httpsEnabled = true

    @SerializedName("probe_ipv4_url")
    var probeIpv4Url: String? = null

    /**
     * With Gson's default enum handling, this field matches constant names such as IPV6, not the
     * integer codes. Reading the codes needs an adapter such as IntValueEnumTypeAdapter.
     */
    @SerializedName("ip_protocol_version")
    var ipProtocolVersion: IPVersion? = null

    @SerializedName("probe_ipv6_url")
    var probeIpv6Url: String? = null

    @SerializedName("nego_key_neca")
    var negoKeyNeca: AsymmetricType? = null

    @SerializedName("nego_key_enca_key_parta")
    var negoKeyEncaKeyParta: String? = null

    @SerializedName("nego_key_enca_key_partb")
    var negoKeyEncaKeyPartb: String? = null

    @SerializedName("comm_enca")
    var commEnca: SymmetryType? = null

    @SerializedName("hand_shake_type")
    var handshakeType: HandshakeType? = null

    @SerializedName("nego_key_enca_key_version")
    var negoKeyEncaKeyVersion = 0

    @SerializedName("module")
    var module: String? = null

    enum class SymmetryType(val value: Int) {
        RC4(1),
        AES(2),
        SM4(4);

        companion object {
            /**
             * first throws NoSuchElementException for a code that no constant has, so
             * SymmetryType.from(3) throws.
             */
            fun from(value: Int): SymmetryType {
                return values().first { it.value == value }
            }
        }
    }

    enum class HandshakeType(val value: Int) {
        V0(0),
        V1(1);

        companion object {
            /**
             * Uses the same lookup, so HandshakeType.from(2) throws.
             */
            fun from(value: Int): HandshakeType {
                return values().first { it.value == value }
            }
        }
    }

    enum class AsymmetricType(val value: Int) {
        RSA(1), SM2(2), RSA_OAEP_1(4), RSA_OAEP_256(8);

        companion object {
            fun from(value: Int): AsymmetricType {
                return values().first { it.value == value }
            }
        }
    }

    enum class IPVersion(val value: Int) {
        IPV4(0), IPV6(1), ANY(2);

        companion object {
            fun from(value: Int): IPVersion {
                return values().first { it.value == value }
            }
        }
    }
}
