/*
 * Turns PartyEntityPo records into flat lists of PartyEntityTreePo nodes linked by parentId, where
 * "0" is the root's id and each entity's path is read as dot-separated ancestor ids. buildFilter
 * and buildTreeNoRoot use the path to re-attach an entry whose parent is missing from the list,
 * either to the nearest ancestor that is present or to "0". buildSub cuts one subtree out of a
 * list with findByPid. These methods change parentId on the caller's entities, and buildSub also
 * removes its matched entry from the caller's list.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PartyEntityTreeBuilder {
    /**
     * Root node with the fixed id "0", which is the parent the re-parenting methods below give to
     * entries with no listed ancestor.
     */
    public static PartyEntityTreePo buildRoot(String name){
        PartyEntityTreePo rootGroup = new PartyEntityTreePo();
        rootGroup.setName(name);
        rootGroup.setIcon("ibps-icon-home");
        rootGroup.setId("0");
        return  rootGroup;
    }
    /**
     *
     * @param id 根Id
     * @param name 节点名称
     * @desc 根据根id 与 根节点名称构造 机构树 型 Root Po节点
     */
    public static PartyEntityTreePo buildRoot(String id,String name){
        PartyEntityTreePo rootGroup = new PartyEntityTreePo();
        rootGroup.setName(name);
        rootGroup.setIcon("ibps-icon-home");
        rootGroup.setId(id);
        return  rootGroup;
    }

    /**
     * Returns null for an empty entity; the title is set only when the name does not contain
     * "style=", so such nodes keep a null title.
     */
    public static PartyEntityTreePo build(PartyEntityPo entity) {

        if (BeanUtils.isEmpty(entity)) {
            return null;
        }
        PartyEntityTreePo entityTree = new PartyEntityTreePo();
        entityTree.setId(entity.getId());
        entityTree.setName(entity.getName());
        entityTree.setAlias(entity.getAlias());
        entityTree.setType(entity.getPartyType());
        entityTree.setParentId(entity.getParentId());
        entityTree.setDepth(entity.getDepth());
        entityTree.setPath(entity.getPath());
        entityTree.setCreateBy(entity.getCreateBy());
        entityTree.setCreateTime(entity.getCreateTime());
        entityTree.setUpdateBy(entity.getUpdateBy());
        entityTree.setUpdateTime(entity.getUpdateTime());
        if (!entity.getName().contains("style=")){
            entityTree.setTitle(entity.getName());
        }
        return entityTree;
    }

    /**
     * An entry keeps its parentId when that id is "0" or the id of a listed entry. Any other entry
     * gets the nearest listed ancestor from its path, or "0" if there is none. Example: with list
     * [r, x], where x has parentId b and path "r.a.b.x", the scan stops at r and x is emitted
     * under r.
     */
    public static List<PartyEntityTreePo> buildFilter(List<PartyEntityPo> entityList){
        List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
        List<String> adjustment = new ArrayList<String>();
        adjustment.add("0");
        for (PartyEntityPo adjustmentEntity : entityList){
            adjustment.add(adjustmentEntity.getId());
        }
        for(PartyEntityPo entity : entityList){
            String parentId = entity.getParentId();
            if (adjustment.contains(parentId)) {
                rsList.add(build(entity));
                continue;
            }
            String path = entity.getPath();
            String[] paths = path.split("\\.");
            boolean found = false;
            // Scans from the second-to-last path segment toward the front, skipping the last
            // segment. Example: path "r.a.b.x" checks b, then a, then r.
            for (int i = paths.length - 2; i >= 0; i--) {
                if(adjustment.contains(paths[i])){
                    entity.setParentId(paths[i]);
                    rsList.add(build(entity));
                    found = true;
                    break;
                }
            }
            if (!found) {
                entity.setParentId("0");
                rsList.add(build(entity));
            }
        }
        return rsList;
    }

    public static List<PartyEntityTreePo> build(List<PartyEntityPo> entityList){
        List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
        for(PartyEntityPo entity : entityList){
            rsList.add(build(entity));
        }
        return rsList;
    }

    /**
     *
     * @param entityList 构建树所需要的数据
     * @param pid 需要过滤的父级id
     */
    public static List<PartyEntityTreePo> buildSub(List<PartyEntityPo> entityList, String pid){
        // Only the first entity whose id equals pid, or simply the first entity when pid is "0",
        // becomes the subtree root with parentId "0"; if nothing matches, the result is an empty
        // list.
        List<PartyEntityPo> tmpEntityList = new ArrayList<PartyEntityPo>();
        Iterator<PartyEntityPo> it = entityList.iterator();
        while (it.hasNext()){
            PartyEntityPo entity = it.next();

            if(entity.getId().equals(pid) || "0".equals(pid)){
                entity.setParentId("0");
                tmpEntityList.add(entity);
                // Removing the root from the input stops the "0" lookup below from returning it a
                // second time, since its parentId was just set to "0".
                it.remove();
                List<PartyEntityPo> tmpList = findByPid(entityList, entity.getId());
                // With "0", the other top-level entries and their subtrees follow the first one's.
                if ("0".equals(pid)) {
                    tmpList.addAll(findByPid(entityList, "0"));
                }
                tmpEntityList.addAll(tmpList);
                break;
            }
        }
        List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
        for(PartyEntityPo entity :tmpEntityList){
            rsList.add(build(entity));
        }
        return rsList;
    }

    /**
     * Pre-order walk: each child of pid is added, then its whole subtree, before the next child.
     * Example: children A and B, with C under A, give [A, C, B], so every node follows its parent.
     */
    private static List<PartyEntityPo> findByPid(List<PartyEntityPo> entityList, String pid){
        List<PartyEntityPo> tmpEntityList = new ArrayList<PartyEntityPo>();
        for(PartyEntityPo entity : entityList){
            if(entity.getParentId().equals(pid)){
                tmpEntityList.add(entity);
                tmpEntityList.addAll(findByPid(entityList, entity.getId()));
            }
        }
        return tmpEntityList;
    }


    /**
     * 构建按父子级分组的PartyEntity树形结构
     */
    public static List<PartyEntityTreePo> buildTreeNoRoot(List<PartyEntityPo> entitys, String name) {
        // Returns null rather than a lone root when the input is empty.
        if (BeanUtils.isEmpty(entitys)) {
            return null;
        }
        List<PartyEntityTreePo> entityTree = new ArrayList<PartyEntityTreePo>();
        Map<String, PartyEntityPo> entityMap = new HashMap<String, PartyEntityPo>();
        List<PartyEntityPo> topEntitys = new ArrayList<PartyEntityPo>();
        List<PartyEntityPo> subEntitys = new ArrayList<PartyEntityPo>();
        for (PartyEntityPo po:entitys) {
            entityMap.put(po.getId(), po);
        }

        // An entry counts as top-level when its parentId is not the id of any entry in the list.
        for (PartyEntityPo po : entitys) {
            PartyEntityPo topEntity = entityMap.get(po.getParentId());
            if (BeanUtils.isEmpty(topEntity)) {
                topEntitys.add(po);
            }else {
                subEntitys.add(po);
            }
        }

        for (Iterator<PartyEntityPo> it=topEntitys.iterator();it.hasNext();) {
            PartyEntityPo po = it.next();
            // A top-level entry's direct parent is absent, so the scan starts one segment higher:
            // i runs from length-2 down to 1 and reads idAry[i-1]. Example: path "r.a.b.x" checks
            // a, then r, and finding r moves x into subEntitys under r. Paths of one or two
            // segments, and scans that find nothing, leave parentId "0".
            String[] idAry = po.getPath().split("\\.");
            if (idAry.length<=2) {
                po.setParentId("0");
            }else {
                for (int i = (idAry.length-2); i > 0; i--) {
                    PartyEntityPo parentPo = entityMap.get(idAry[i-1]);
                    if (BeanUtils.isNotEmpty(parentPo)) {
                        it.remove();
                        po.setParentId(parentPo.getId());
                        subEntitys.add(po);
                        break;
                    }
                    po.setParentId("0");
                }
            }
        }

        // Result order is the root named by the caller, then the top-level nodes, then all others;
        // each group keeps input order, and re-parented entries come at the end.
        entityTree.add(PartyEntityTreeBuilder.buildRoot(name));
        entityTree.addAll(PartyEntityTreeBuilder.build(topEntitys));
        entityTree.addAll(PartyEntityTreeBuilder.build(subEntitys));

        return entityTree;
    }

}
