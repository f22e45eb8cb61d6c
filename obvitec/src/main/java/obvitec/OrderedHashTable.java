/*
 * Keeps key-value pairs in insertion order and adds a cursor over the keys: 下一个 returns the next
 * key, 是否有下一个 tests for one, and 到起始位置 rewinds. Adding, removing or clearing through these methods
 * restarts the cursor at the first key.
 */
package obvitec;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class OrderedHashTable<键通用型,值通用型> extends LinkedHashMap {

    /**
     * Cursor over the key set; it is replaced by a fresh iterator whenever the map is changed
     * through the methods below.
     */
    private Iterator iterator = keySet().iterator();
    
    public void 添加项目(键通用型 key,值通用型 value){
        this.put(key, value);
        this.iterator = keySet().iterator();
    }

    public String 取文本项目(String key) {
        return (String)this.get(key);
    }

    public 值通用型 取项目(键通用型 key) {
        return (值通用型)this.get(key);
    }

    public int 取项目总数() {
        return super.size();
    }

    public boolean 是否包含(键通用型 key) {
        return super.containsKey(key);
    }

    public void 删除项目(键通用型 key) {
        super.remove(key);
        iterator = keySet().iterator();
    }

    public void 清空() {
        super.clear();
        iterator = keySet().iterator();
    }
    
    private <T> T next(){
        return (T) this.iterator.next();
    }
    
    public <通用型> 通用型 下一个(){
        return this.next();
    }
    
    public void 到起始位置(){
        iterator = keySet().iterator();
    }

    public boolean 是否有下一个() {
        return iterator.hasNext();
    }

    public void 初始化事件() {
    }   

}
