/*
 * Supplies the IMRepository instance registered in RepositoryCenter each time it is invoked.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RepositoryCenter

internal object ImRepositoryProvider : () -> IMRepository {
  override fun invoke(): IMRepository = RepositoryCenter.ofRepo(IMRepository::class.java)
}
