/*
 * Loads the topic list through PublishModel and forwards paging results to the attached
 * IPublishView. initModel creates the model and registers this view model as its listener, and
 * detachUi unregisters it, so callbacks stop once the UI is gone.
 */
package com.fennedex.discover.publish;

import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.discover.publish.bean.Topic;

import java.util.List;

public class PublishViewModel extends MvmBaseViewModel<IPublishView, PublishModel>
    implements IPagingModelListener<List<Topic>>
{


  public PublishViewModel()
  {
    super();
  }

  @Override protected void initModel()
  {
    model = new PublishModel();
    model.register(this);
  }

  /**
   * 获取话题列表
   */
  public void getTopicList()
  {
    if (model != null)
      model.loadTopicList();
  }

  @Override public void detachUi()
  {
    super.detachUi();
    if (model != null)
      model.unRegister(this);
  }

  /**
   * 话题列表获取成功
   *
   * @param basePagingModel 继承自BasePagingModel的Model
   * @param result 请求结果
   * @param refresh 是否为refresh请求
   * @param hasMore 是否还有更多
   */
  @Override public void onLoadFinish(BasePagingModel basePagingModel, List<Topic> result,
      boolean refresh, boolean hasMore)
  {
    // The view may already be detached when a load completes, so the result is dropped instead of
    // dereferencing a null view.
    if (getPageView() == null)
      return;
    getPageView().onDataLoadFinished(result, hasMore);
  }

  /**
   * 话题列表获取失败
   *
   * @param basePagingModel 继承自BasePagingModel的Model
   * @param msg 请求错误的结果
   * @param refresh 是否为refresh请求
   */
  @Override public void onLoadFail(BasePagingModel basePagingModel, String msg, boolean refresh)
  {
    if (getPageView() == null)
      return;
    // Failure reaches the view through the same callback as success, with a null list marking the
    // failed load.
    getPageView().onDataLoadFinished(null, refresh);
  }
}
