package com.netease.yunxin.kit.roomkit.impl.repository

data class ServerConfig(val appKey: String, val serverUrl: String) {
  companion object {
    private const val ONLINE_URL = "https://service.example/"
    private const val DEVELOP_URL = "https://staging.example/"

    val DEFAULT = ServerConfig("", ONLINE_URL)

    // A full http(s) URL is used as given; "test" selects the development server.
    fun selectServer(appKey: String, url: String?): ServerConfig {
      return when {
        url != null && url.startsWith("http") -> ServerConfig(appKey, url)
        // Only the exact string "test" selects the development server; null or any other value
        // falls back to the online server.
        url == "test" -> ServerConfig(appKey, DEVELOP_URL)
        else -> ServerConfig(appKey, ONLINE_URL)
      }
    }
  }
}
